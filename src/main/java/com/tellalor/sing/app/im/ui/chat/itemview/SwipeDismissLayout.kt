/*
 * A frame container that lets its first child be dragged right or vertically and then either
 * animated off-screen or snapped back, firing a dismiss callback once an off-screen animation
 * ends. Touch handling is split: onInterceptTouchEvent claims a gesture only once it passes the
 * touch slop on one axis and no scrollable list under the finger can still scroll up, and
 * onTouchEvent then moves the child with scrollBy. On release, position or fling speed picks one
 * of the scrollTo* animations, which run on a shared Scroller and are stepped frame by frame in
 * computeScroll. mRatio, updated during both dragging and animation, drives the child's scale and
 * this layout's alpha in dispatchDraw, so the view shrinks and fades as it leaves.
 */
package com.tellalor.sing.app.im.ui.chat.itemview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Scroller
import app.log.Logger
import com.dravivo.common.R
import java.util.LinkedList
import kotlin.math.abs

/**
 * 滑动ViewGroup，实现右滑返回/上下滑返回效果
 */
class SwipeDismissLayout : FrameLayout {
    /**
     * Set to child 0 in onFinishInflate; most scroll and draw paths dereference it with !!, so the
     * layout needs at least one child before touches or animations reach it.
     */
    private var mContentView: View? = null
    /**
     * Raw screen coordinates of ACTION_DOWN, recorded in onInterceptTouchEvent and used by both
     * touch methods to measure the total drag against the touch slop.
     */
    private var mDownX = 0
    private var mDownY = 0
    private var mTouchSlop = 0

    /**
     * isSliding is true while a drag is moving the content; isScrolling is true while a Scroller
     * animation runs, and blocks a new release decision; isFinish tells computeScroll whether the
     * running animation ends in a dismiss.
     */
    private var isSliding = false
    private var isScrolling = false
    private var isFinish = false
    /**
     * Locked to one axis per gesture: once it is horizontal the vertical branch in onTouchEvent is
     * skipped, and the reverse; it is reset to ORIENTATION_NONE on ACTION_UP and ACTION_CANCEL.
     */
    private var mScrollOrientation = ORIENTATION_NONE  // 滑动方向

    private var mScroller: Scroller? = null
    private var mShadowDrawable: Drawable? = null
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mOnDismissListener: OnDismissListener? = null

    /**
     * Duration of an animation that covers the full width or height; shorter travels scale down in
     * proportion.
     */
    val MAX_DURATION = 800 // 滚动的最大时长 ms
    private var mFlags = FLAG_SCROLL_RIGHT_FINISH or FLAG_SCROLL_DOWN_FINISH
    private val mBackgroundColor = 0xff000000.toInt()

    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Fling threshold in px/s, set in initView to six times the system minimum fling velocity.
     */
    private var mMinFlingVelocity = 0  // 最小的滑动速率 单位px/s

    /**
     * Shared visual factor, 1 at rest and falling toward 0 as the content leaves: a scrollX of
     * -300 in a 1000 px wide view gives 0.7.
     */
    private var mRatio = 1f

    /**
     * Every AbsListView and ScrollView under this layout, rebuilt on each layout pass and checked
     * so that an upward-scrollable list keeps its own vertical drags.
     */
    private val mAbsListViews = LinkedList<AbsListView>()
    private val mScrollViews = LinkedList<ScrollView>()

    /**
     * Last raw touch position, giving per-event deltas for scrollBy, while mDownX/mDownY give the
     * total drag distance.
     */
    private var mTempX = 0
    private var mTempY = 0

    interface OnDismissListener {
        fun onDismiss()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Walks the view tree depth first. It does not descend into an AbsListView or ScrollView once
     * one is found, so only the outermost scrollable of each branch is collected.
     */
    private fun getAllCanScrollView(absListViews: MutableList<AbsListView>,
                                    scrollViews: MutableList<ScrollView>, viewGroup: ViewGroup) {
        val childAt = viewGroup.childCount
        for (i in 0..(childAt - 1)) {
            val childView = viewGroup.getChildAt(i)
            if (childView is AbsListView) {
                absListViews.add(childView)
            } else if (childView is ScrollView) {
                scrollViews.add(childView)
            } else if (childView is ViewGroup) {
                getAllCanScrollView(absListViews, scrollViews, childView)
            }
        }
    }

    /**
     * Reads the tracker in px per second (units of 1000 ms); it returns 0 when no movement has
     * been tracked.
     */
    private fun getScrollVelocityX(): Int {
        var vX = 0
        if (mVelocityTracker != null) {
            val currentTime: Long = 1000  // 1s
            mVelocityTracker!!.computeCurrentVelocity(currentTime.toInt())
            vX = mVelocityTracker!!.xVelocity.toInt()
        }
        return vX
    }

    private fun getScrollVelocityY(): Int {
        var vY = 0
        if (mVelocityTracker != null) {
            val currentTime: Long = 1000  // 1s
            mVelocityTracker!!.computeCurrentVelocity(currentTime.toInt())
            vY = mVelocityTracker!!.yVelocity.toInt()
        }
        return vY
    }

    /**
     * Returns the first list, in tree order, whose on-screen rectangle contains the raw touch
     * point, or null when the list is null or empty or nothing is hit.
     */
    private fun getTouchAbsListView(absListViews: List<AbsListView>?, ev: MotionEvent): AbsListView? {
        if (absListViews != null && !absListViews.isEmpty()) {
            var rect = Rect()
            for (view in absListViews) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
                if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    return view
                }
            }
        }
        return null
    }

    private fun getTouchScrollView(scrollViews: List<ScrollView>?, ev: MotionEvent): ScrollView? {
        if (scrollViews != null && !scrollViews.isEmpty()) {
            var rect = Rect()
            for (view in scrollViews) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
                if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    return view
                }
            }
        }
        return null
    }

    private fun initView() {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        // Multiplied by six so that only a clearly fast release counts as a fling; slower releases
        // fall back to the position rule in onTouchEvent.
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity * 6

        mScroller = Scroller(context)
        mShadowDrawable = resources.getDrawable(R.drawable.shadow)
    }

    /**
     * Dragging down makes scrollY negative, so the target is -mViewHeight: with a height of 2000
     * and scrollY -400, dy is 1600, the scroll ends at -2000 and lasts 800 * 0.8 = 640 ms.
     */
    private fun scrollToBottom() {
        isFinish = true
        isScrolling = true
        val dy = mViewHeight + mContentView!!.scrollY
        val duration = (MAX_DURATION * (abs(dy) * 1f / mViewHeight)).toInt()
        mScroller!!.startScroll(0, mContentView!!.scrollY, 0, -dy, duration)
        postInvalidate()
    }

    /**
     * Animates scrollX back to 0 without dismissing; at a scrollX of -300 in a 1000 px wide view
     * it runs 240 ms.
     */
    private fun scrollToOriginX() {
        isFinish = false
        isScrolling = true
        val scrollX = mContentView!!.scrollX
        val duration = (MAX_DURATION * (abs(scrollX) * 1f / mViewWidth)).toInt()
        mScroller!!.startScroll(mContentView!!.scrollX, 0, -scrollX, 0, duration)
        postInvalidate()
    }

    private fun scrollToOriginY() {
        isFinish = false
        isScrolling = true
        val scrollY = mContentView!!.scrollY
        val duration = (MAX_DURATION * (abs(scrollY) * 1f / mViewHeight)).toInt()
        mScroller!!.startScroll(0, mContentView!!.scrollY, 0, -scrollY, duration)
        postInvalidate()
    }

    /**
     * Rightward drags leave scrollX negative; with a width of 1000 and scrollX -300, dx is 700,
     * the content moves to -1000 over 560 ms, and isFinish makes computeScroll call the dismiss
     * listener at the end.
     */
    private fun scrollToRight() {
        isFinish = true
        isScrolling = true
        val dx = mViewWidth + mContentView!!.scrollX
        val duration = (MAX_DURATION * (abs(dx) * 1f / mViewWidth)).toInt()
        mScroller!!.startScroll(mContentView!!.scrollX, 0, -dx, 0, duration)
        postInvalidate()
    }

    /**
     * Upward drags leave scrollY positive, so the scroll ends at +mViewHeight: with a height of
     * 2000 and scrollY 400, it travels 1600 px over 640 ms.
     */
    private fun scrollToTop() {
        isFinish = true
        isScrolling = true
        val dy = mViewHeight - mContentView!!.scrollY
        val duration = (MAX_DURATION * (abs(dy) * 1f / mViewHeight)).toInt()
        mScroller!!.startScroll(0, mContentView!!.scrollY, 0, dy, duration)
        postInvalidate()
    }

    /**
     * Creates the tracker lazily on the first move event and feeds it each ACTION_MOVE;
     * stopVelocityTracker recycles it back to the pool.
     */
    private fun startVelocityTracker(event: MotionEvent) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker!!.addMovement(event)
    }

    private fun stopVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * Called during each redraw; each step applies the Scroller position to the content and posts
     * another invalidate until the animation finishes, then clears isScrolling and notifies the
     * listener only for dismiss animations.
     */
    override fun computeScroll() {
        if (mScroller!!.computeScrollOffset()) {
            mContentView!!.scrollTo(mScroller!!.currX, mScroller!!.currY)
            postInvalidate()
            if (mScroller!!.isFinished) {
                isScrolling = false
                if (isFinish && mOnDismissListener != null) {
                    mOnDismissListener!!.onDismiss()
                }
            }

            // The axis with a nonzero scrollX wins, so horizontal motion takes precedence when
            // recomputing the scale and fade factor.
            mRatio = if (mContentView!!.scrollX != 0) {
                1 - abs(mContentView!!.scrollX * 1f / mViewWidth)
            } else {
                1 - abs(mContentView!!.scrollY * 1f / mViewHeight)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (mShadowDrawable == null || mContentView == null) {
            return
        }
        // A strip one twentieth of the width wide, placed just left of the content's layout edge.
        val left = mContentView!!.left - mViewWidth / 20
        val right = left + mViewWidth / 20
        mShadowDrawable!!.setBounds(left, mContentView!!.top, right, mContentView!!.bottom)
        mShadowDrawable!!.draw(canvas!!)
        // The scale and alpha are applied here, after children are drawn, so a change to mRatio
        // shows on the next frame.
        mContentView!!.scaleX = mRatio
        mContentView!!.scaleY = mRatio
        alpha = mRatio
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mContentView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Records both the fixed origin and the running delta origin; intercepted gestures
            // continue from these values in onTouchEvent.
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.rawX.toInt()
                mTempX = mDownX
                mDownY = ev.rawY.toInt()
                mTempY = mDownY
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.rawX.toInt()
                val moveY = ev.rawY.toInt()
                // A rightward drag past the slop with little vertical travel is taken from the
                // children; a leftward drag is never intercepted.
                if ((mFlags and FLAG_SCROLL_RIGHT_FINISH) != 0
                    && moveX - mDownX > mTouchSlop
                    && abs(ev.rawY.toInt() - mDownY) < mTouchSlop) {

                    return true
                } else if (scrollUpOrDownToFinish() && abs(moveY - mDownY) > mTouchSlop && abs(moveX - mDownX) < mTouchSlop) {
                    val absListView = getTouchAbsListView(mAbsListViews ,ev)
                    // canScrollVertically(-1) is true while the list is not at its top, so
                    // vertical drags stay with the list until it reaches its top edge.
                    if (absListView != null && absListView.canScrollVertically(-1)) {
                        return super.onInterceptTouchEvent(ev)
                    } else {
                        val scrollView = getTouchScrollView(mScrollViews, ev)
                        if (scrollView != null && scrollView.canScrollVertically(-1)) {
                            return super.onInterceptTouchEvent(ev)
                        }
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Clearing first keeps repeated layouts from adding duplicate entries.
        mAbsListViews.clear()
        mScrollViews.clear()
        getAllCanScrollView(mAbsListViews, mScrollViews, this)
        setBackgroundColor(mBackgroundColor)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h
    }

    /**
     * It always returns true, so once this layout receives a gesture it keeps all of that
     * gesture's events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                startVelocityTracker(event)
                var moveY = event.rawY.toInt()
                // Delta is previous minus current, so moving the finger down or right gives a
                // negative value and scrollBy shifts the content down or right.
                var detaY = mTempY - moveY
                mTempY = moveY

                var moveX = event.rawX.toInt()
                var detaX = mTempX - moveX
                mTempX = moveX
                if ((mFlags and FLAG_SCROLL_RIGHT_FINISH) != 0
                        && moveX - mDownX > mTouchSlop
                        && abs(event.rawY.toInt() - mDownY) < mTouchSlop
                        && mScrollOrientation != ORIENTATION_VERTICAL) {
                    // 向右滑动
                    isSliding = true
                    mScrollOrientation = ORIENTATION_HORIZONTAL
                }

                if (scrollUpOrDownToFinish()
                        && abs(moveY - mDownY) > mTouchSlop
                        && abs(moveX - mDownX) < mTouchSlop
                        && mScrollOrientation != ORIENTATION_HORIZONTAL) {
                    // 垂直滑动
                    isSliding = true
                    mScrollOrientation = ORIENTATION_VERTICAL
                }
                if (isSliding) {
                    if (mScrollOrientation == ORIENTATION_HORIZONTAL) {
                        mContentView!!.scrollBy(detaX, 0)
                        // Positive scrollX would move the content left, so it is clamped to 0 and
                        // only a rightward offset is allowed.
                        if (mContentView!!.scrollX > 0) {
                            mContentView!!.scrollTo(0, 0)
                        }
                        mRatio = 1 - abs(mContentView!!.scrollX * 1f / mViewWidth)
                    }

                    if (mScrollOrientation == ORIENTATION_VERTICAL) {
                        Logger.infoMessage("SF---deltaY:" + detaY)

                        mContentView!!.scrollBy(0, detaY)
                        Logger.infoMessage("SF---getScrollY:" + mContentView!!.scrollY)

                        mRatio = 1 - abs(mContentView!!.scrollY * 1f / mViewHeight)
                        Logger.infoMessage("SF---mRatio:" + mRatio)
                    }

                }
            }

            MotionEvent.ACTION_UP -> {
                isSliding = false
                if (!isScrolling) {
                    // With a fling speed at or below the threshold, position decides: past half
                    // the width, the view dismisses; otherwise it returns. A fast rightward fling
                    // always dismisses and a fast leftward one always returns.
                    if ((mFlags and FLAG_SCROLL_RIGHT_FINISH) != 0 && mScrollOrientation == ORIENTATION_HORIZONTAL) {
                        val vX = getScrollVelocityX()
                        if (Math.abs(vX) <= mMinFlingVelocity) {
                            if (mContentView!!.scrollX < -mViewWidth / 2) {
                                scrollToRight()
                            } else {
                                scrollToOriginX()
                            }
                        } else if (vX > mMinFlingVelocity) {
                            scrollToRight()
                        } else if (vX < -mMinFlingVelocity) {
                            scrollToOriginX()
                        }
                    }

                    if (scrollUpOrDownToFinish() && mScrollOrientation == ORIENTATION_VERTICAL) {
                        var vY = getScrollVelocityY()

                        // The threshold is a sixth of the height; with a height of 1800, dragging
                        // down past -300 dismisses downward. An upward dismiss past +300 also
                        // needs FLAG_SCROLL_UP_FINISH, and anything in between snaps back.
                        if (mContentView!!.scrollY < -mViewHeight / 6) {
                            Logger.infoMessage("SF---scrollToBottom")
                            scrollToBottom()
                        } else if ((mFlags and FLAG_SCROLL_UP_FINISH) != 0 && mContentView!!.scrollY > mViewHeight / 6) {
                            Logger.infoMessage("SF---scrollToTop")
                            scrollToTop()
                        } else {
                            Logger.infoMessage("SF---scrollToOriginY")
                            scrollToOriginY()
                        }
                    }
                }
                // Reset for every release, so the next gesture may pick either axis again.
                mScrollOrientation = ORIENTATION_NONE
            }

            // A cancelled gesture never dismisses; it only snaps back along whichever axis was
            // locked.
            MotionEvent.ACTION_CANCEL -> {
                stopVelocityTracker()
                isSliding = false
                if (!isScrolling && mScrollOrientation == ORIENTATION_HORIZONTAL) {
                    scrollToOriginX()
                } else if (!isScrolling && mScrollOrientation == ORIENTATION_VERTICAL) {
                    scrollToOriginY()
                }
                mScrollOrientation = ORIENTATION_NONE
            }
        }
        return true
    }

    /**
     * Restores full opacity and animates the vertical offset back to 0; the scale follows once
     * computeScroll updates mRatio.
     */
    fun resetStatus() {
        alpha = 1.0f
        scrollToOriginY()
    }

    private fun scrollUpOrDownToFinish(): Boolean {
        return (mFlags and FLAG_SCROLL_DOWN_FINISH) != 0 || (mFlags and FLAG_SCROLL_UP_FINISH) != 0
    }

    /**
     * True only after a dismiss animation has fully run, not during it or after a snap back.
     */
    fun attachedActivityShouldFinish(): Boolean {
        return isFinish and mScroller!!.isFinished
    }

    fun finishActivityBottomOut() {
        scrollToBottom()
    }

    /**
     * Replaces the whole mask, so callers combine the FLAG_ constants with or; the default enables
     * the right and down gestures.
     */
    fun setFlags(flags: Int) {
        mFlags = flags
    }

    companion object {
        const val TAG = "SwipeDismissLayout"
        val ORIENTATION_NONE = 0  // 没滑动
        val ORIENTATION_HORIZONTAL = 1  // 水平滑动
        val ORIENTATION_VERTICAL = 2  // 垂直滑动

        val FLAG_SCROLL_RIGHT_FINISH = 0x01
        val FLAG_SCROLL_DOWN_FINISH  = 0x10 // 下拉退出，不支持、RecyclerView的下拉刷新
        val FLAG_SCROLL_UP_FINISH  = 0x100 // 上拉退出，不支持、RecyclerView的上拉加载
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        this.mOnDismissListener = listener
    }

}
