/*
 * Shows a cycling deck of two stacked cards over a list of items: a horizontal drag moves the
 * front card, and on release the card either snaps back or flies off to the left while the deck
 * rotates. The constructor inflates the back card as child 0 and the front card as child 1, so
 * mTopView holds the front card, and each card keeps its ViewHolder in its tag.
 * onInterceptTouchEvent decides when a gesture is a horizontal drag, and onTouchEvent then moves
 * the card and starts the release animation. The release animation's end listener reorders the
 * children and starts the final scale-up animation, and mIsCanDragged blocks new drags until that
 * chain finishes.
 */
package com.tellalor.sing.app.hall.view.slide

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.display2.DensityUtil
import app.proto.RoomInfo5
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.common.JMRoundImageView
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import ui.drawable.ShadowDrawable

class JKSlideLayout : RelativeLayout {
    /**
     * Index of the item bound to the back card; initData and loadNextData advance it modulo the
     * list size.
     */
    private var mCurrentIndex: Int = 0
    private var mDownTime: Long = 0L
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f

    private var mIsBeingDragged = false
    private var mIsCanDragged = true
    /**
     * Front card's translationX when the finger lifted, used as the release animation's start
     * value and reset to 0 once the animations settle.
     */
    private var mOffsetX: Float = 0f
    private var mOnSlideListener: OnSlideListener? = null
    private var mTouchSlop: Int = 0
    private lateinit var mTopView: View
    private val mReleaseAnim = ObjectAnimator()
    private val mFinalAnim = ValueAnimator()
    /**
     * Scale of the back card; the front card grows from this to 1.0 in doFinalAnim.
     */
    private var mBaseScaleX = 0.936f
    private var mBaseScaleY = 0.936f
    private var mDataList: List<Any> = emptyList()
    /**
     * Set by startReleaseAnim to choose what happens when the release animation ends: rotate the
     * deck, or just unlock dragging.
     */
    private var mIsCanPlayFinalAnim = true
    /**
     * The front card sits 8dp lower than the back card, so the back card's edge shows above it.
     */
    private var mTopMargin: Float = 0f
    /**
     * A drag longer than 50dp throws the card away; anything shorter snaps it back.
     */
    private var mOverScrollDistance: Int = 0

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mTopMargin = DensityUtil.dp2px(8.0f).toFloat()
        mOverScrollDistance = DensityUtil.dp2px(50.0f)
        // The order matters: the back card goes in first at index 0 and the front card second at
        // index 1, so the front card draws on top.
        insertView(false)
        insertView(true)
        setAnimListener()
    }

    private fun cancelAnim() {
        mReleaseAnim.cancel()
        mFinalAnim.cancel()
    }

    // Sends the top card to the back and makes the next card the top one.
    private fun changeViewHierarchy() {
        // Re-adding the old front card at index 0 puts it behind, and the former back card moves
        // to index 1.
        removeView(mTopView)
        addView(mTopView, 0)
        mTopView.scaleX = mBaseScaleX
        mTopView.scaleY = mBaseScaleY
        mTopView.translationX = 0.0f
        mTopView.translationY = 0.0f
        // Child 0 is now the old front card, so the next item loads into the card that has just
        // gone to the back.
        loadNextData()
        // This must run after the re-add, because the indexes have shifted.
        mTopView = getChildAt(1)
    }

    private fun doFinalAnim(fraction: Float) {
        // Moves the new top card from the back pose (fraction = 0) to the top pose (fraction = 1).
        // For example, with fraction = 0.5 the scale is 0.936 + 0.064 * 0.5 = 0.968 and the offset
        // is 4dp of the 8dp margin.
        mTopView.translationY = mTopMargin * fraction
        mTopView.scaleX = mBaseScaleX + (1.0f - mBaseScaleX) * fraction
        mTopView.scaleY = mBaseScaleY + (1.0f - mBaseScaleY) * fraction
    }

    /**
     * Example with three items: the front card shows item 0, the index becomes 1, and the back
     * card shows item 1. With one item, both cards show item 0, because 1 % 1 = 0.
     */
    private fun initData() {
        val viewHolder = mTopView.tag as ViewHolder
        viewHolder.bindData(mDataList[mCurrentIndex])
        mCurrentIndex = (mCurrentIndex + 1) % mDataList.size
        val viewHolder2 = getChildAt(0).tag as ViewHolder
        viewHolder2.bindData(mDataList[mCurrentIndex])
    }

    private fun insertView(isTop: Boolean) {
        // Inflated with no parent; the layout params are supplied to addView below.
        val inflate = LayoutInflater.from(context).inflate(R.layout.hall_card_item_room_list_slide_inner, null as ViewGroup?, false)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        inflate.tag = ViewHolder(inflate)
        addView(inflate, layoutParams)
        if (isTop) {
            inflate.translationY = mTopMargin
            mTopView = inflate
        } else {
            inflate.scaleX = mBaseScaleX
            inflate.scaleY = mBaseScaleY
        }
        requestDisallowInterceptTouchEvent(true)
    }

    private fun loadNextData() {
        // Wraps around, so with three items an index of 2 moves to 0.
        mCurrentIndex = (mCurrentIndex + 1) % mDataList.size
        val viewHolder = getChildAt(0).tag as ViewHolder
        viewHolder.bindData(mDataList[mCurrentIndex])
    }

    private fun setAnimListener() {
        mReleaseAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            // An animator's cancel also reaches this callback, which is why resetView clears
            // mIsCanPlayFinalAnim before cancelling.
            override fun onAnimationEnd(animator: Animator) {
                if (mIsCanPlayFinalAnim) {
                    changeViewHierarchy()
                    startFinalAnim()
                } else {
                    mOffsetX = 0.0f
                    mIsCanDragged = true
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
        })
        mFinalAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Dragging unlocks only after the new front card has reached its full pose.
                mOffsetX = 0.0f
                mIsCanDragged = true
            }

            override fun onAnimationCancel(animator: Animator) {}
        })
        mFinalAnim.addUpdateListener { valueAnimator ->
            if (valueAnimator.animatedValue is Float) {
                doFinalAnim((valueAnimator.animatedValue as Float))
            }
        }
    }

    private fun startFinalAnim() {
        // Drives a fraction from 0 to 1 over 300ms; each update feeds doFinalAnim.
        mFinalAnim.setFloatValues(0.0f, 1.0f)
        mFinalAnim.duration = 300
        mFinalAnim.start()
    }

    private fun startReleaseAnim() {
        mReleaseAnim.setTarget(mTopView)
        mReleaseAnim.setPropertyName("translationX")
        // Far enough: fling the card off screen, otherwise snap it back.
        if (Math.abs(mOffsetX) > mOverScrollDistance) {
            mIsCanPlayFinalAnim = true
            mReleaseAnim.setFloatValues(mOffsetX, -DensityUtil.screenWidth().toFloat())
        } else {
            mIsCanPlayFinalAnim = false
            mReleaseAnim.setFloatValues(mOffsetX, 0.0f)
        }
        mReleaseAnim.duration = 300
        mReleaseAnim.start()
    }

    fun bindData(dataList: List<Any>) {
        mDataList = dataList
        // An empty list hides the whole deck and skips binding, because the index math takes the
        // value modulo the list size.
        visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        mCurrentIndex = 0
        // Returns both cards to their rest pose before the new items are bound.
        resetView()
        if (dataList.isNotEmpty()) {
            initData()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnim()
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) return false
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the gesture start, which onTouchEvent later uses as the drag origin.
                mDownX = motionEvent.x
                mDownY = motionEvent.y
                mDownTime = System.currentTimeMillis()
                mIsBeingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = motionEvent.y - mDownY
                val dx = motionEvent.x - mDownX
                if (Math.abs(dx) > mTouchSlop) {
                    // Intercepts only moves that are mostly horizontal: with dx = 20px, dy = 8px
                    // gives a ratio of 2.5 and is taken, while dy = 12px gives about 1.67 and is
                    // left to the children. A purely vertical-free move (dy = 0) is always taken.
                    if (dy == 0.0f || Math.abs(dx) / Math.abs(dy) > 2.0f) {
                        mIsBeingDragged = true
                        // Stops ancestors, such as a scrolling parent, from taking over the
                        // gesture once the drag starts.
                        requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) return super.onTouchEvent(motionEvent)
        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mIsBeingDragged) {
                    // While an animation runs this flag is false, so moves and releases fall
                    // through to the default handling.
                    if (mIsCanDragged) {
                        // Captures how far the card was dragged so the release animation starts
                        // from where the finger left it.
                        mOffsetX = mTopView.translationX
                        mIsCanDragged = false
                        startReleaseAnim()
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsBeingDragged) {
                    if (mIsCanDragged) {
                        // mDownX comes from the intercepted down event, so the card follows the
                        // finger's full travel from where the gesture began, including the slop
                        // distance.
                        mTopView.translationX = (mOffsetX + motionEvent.x) - mDownX
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    fun resetView() {
        // Cleared before cancelAnim, so the end callbacks triggered by cancelling take the
        // snap-back branch and do not rotate the deck.
        mIsCanPlayFinalAnim = false
        cancelAnim()
        mOffsetX = 0.0f
        mTopView.translationX = 0.0f
        mTopView.translationY = mTopMargin
        // Front card: full size, 8dp down. Back card: base scale with no offset.
        mTopView.scaleX = 1.0f
        mTopView.scaleY = 1.0f
        val childAt = getChildAt(0)
        childAt.translationY = 0.0f
        childAt.scaleX = mBaseScaleX
        childAt.scaleY = mBaseScaleY
        mIsCanDragged = true
    }

    fun setOnSlideListener(listener: OnSlideListener) {
        mOnSlideListener = listener
    }

    interface OnSlideListener {
        /**
         * Called with the item bound to whichever card the user taps.
         */
        fun onClickItem(obj: Any)
    }

    /**
     * An inner class so that it can reach mOnSlideListener and the layout's resources.
     */
    inner class ViewHolder(private val mItemView: View) {
        private val mRoomIv: JMRoundImageView
        private val mRoomNameTv: TextView
        private val mPlayerNameTv: TextView
        private val mHotCountTv: TextView
        private val mContainerRl: RelativeLayout

        init {
            mRoomIv = mItemView.findViewById(R.id.hall_card_room_iv)
            mRoomNameTv = mItemView.findViewById(R.id.hall_card_room_name_tv)
            mPlayerNameTv = mItemView.findViewById(R.id.hall_card_player_name_tv)
            mHotCountTv = mItemView.findViewById(R.id.hall_card_hot_tv)
            mContainerRl = mItemView.findViewById(R.id.hall_card_container_rl)
            mRoomIv.setBorderRadius(DensityUtil.dp2px(5f))
            // Gives the card container a rounded shadow background, padded by the Rect's per-side
            // insets.
            ShadowDrawable.applyShadowWithPadding(
                    mContainerRl,
                    3,
                    ContextCompat.getColor(mItemView.context, R.color.COLOR_B3),
                    DensityUtil.dp2px(5f),
                    ContextCompat.getColor(mItemView.context, R.color.black10unalpha),
                    DensityUtil.dp2px(5f),
                    0,
                    DensityUtil.dp2px(1f),
                    Rect(
                            DensityUtil.dp2px(10f),
                            DensityUtil.dp2px(9f),
                            DensityUtil.dp2px(10f),
                            DensityUtil.dp2px(11f)
                    )
            )
        }

        fun bindData(any: Any) {
            // Only RoomInfo5 items fill the views; any other type leaves the card's previous
            // content but still gets the click listener.
            if (any is RoomInfo5) {
                val roomInfo5 = any
                GlideLoader.loadImage(
                        mRoomIv,
                        JMPathData.getOssCdnUrl(roomInfo5.icon),
                        R.drawable.skin_ic_rectangle_dark_placeholder
                )
                mRoomNameTv.text = roomInfo5.name
                mHotCountTv.text = roomInfo5.heat.toString()
                // Hides the host line first, so a reused card does not keep the previous room's
                // host.
                mPlayerNameTv.text = ""
                mPlayerNameTv.visibility = View.GONE
                val userProfile = roomInfo5.host
                if (userProfile != null && !TextUtils.isEmpty(userProfile.nickName)) {
                    mPlayerNameTv.visibility = View.VISIBLE
                    mPlayerNameTv.text =
                            resources.getString(R.string.hall_order_host, userProfile.nickName)
                }
            }
            // Each bind replaces the previous listener, so a tap always reports the item currently
            // on that card.
            mItemView.setOnClickListener {
                mOnSlideListener?.onClickItem(any)
            }
        }
    }
}
