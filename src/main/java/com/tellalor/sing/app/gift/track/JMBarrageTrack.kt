/*
 * Queues fly-screen gift items and shows each one as a barrage banner that slides in from the
 * right screen edge and then slides out past the left edge. showAward(bean) appends to mFlyQuery,
 * and readyStartBarrageAnim takes the head item, picks the top or bottom view, styles it through
 * initBarrageView and starts a two-step AnimatorSet. Listeners on the slide-in and on the whole
 * set re-run the queue check, so two banners can overlap but a new one starts only after the
 * previous one has finished entering. Once the queue is empty and neither view is animating,
 * mTrackListener receives onTrackAnimFinish.
 */
package com.tellalor.sing.app.gift.track

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.app.gift.view.JMBarrageView
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R

import app.gift.GiftManager
import app.display2.DensityUtil
import app.service.ServiceLocator

import pb.nano.JmGiftExt

import report.ReportEvent
import report.ReportService

/**
 * Holds two banner views stacked in one layout, so up to two barrages can be on screen at once.
 */
class JMBarrageTrack @JvmOverloads constructor(context: Context) :
    JMTrack(context) {

    @BindView(R.id.view_barrage_top)
    lateinit var mBarrageTopView: JMBarrageView

    @BindView(R.id.view_barrage_bottom)
    lateinit var mBarrageBottomView: JMBarrageView

    private var mBarrageAnimTop: AnimatorSet? = null
    private var mBarrageAnimBottom: AnimatorSet? = null

    /**
     * Pending items in play order: showAward appends to the tail, insertAward puts an item at the
     * head, and readyStartBarrageAnim removes from index 0.
     */
    private val mFlyQuery: ArrayList<JMFlyScreenBean> = ArrayList()
    /**
     * Set in the AnimatorSet's onAnimationStart and cleared in its onAnimationEnd; isAnimating
     * reads these two flags.
     */
    internal var mIsBarrageAnimTopRunning: Boolean = false
    internal var mIsBarrageAnimBottomRunning: Boolean = false
    /**
     * Counts started AnimatorSets that have not yet ended, and isCanPlayNextBarrage caps it at 2.
     */
    internal var mAnimCount: Int = 0
    /**
     * True only while a slide-in runs, so a second banner never starts entering at the same
     * moment.
     */
    private var mIsFrontAniming: Boolean = false

    init {
        // The layout must be inflated into this view before ButterKnife.bind, or the @BindView
        // fields would have nothing to bind to.
        LayoutInflater.from(context).inflate(R.layout.gift_barrage_track, this)
        ButterKnife.bind(this)
    }

    private fun initBarrageView(view: JMBarrageView, playBean: JMFlyScreenBean) {
        val giftsBean: JMGiftsBean? =
            ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(playBean.giftId)
        // Items whose gift or notice data is missing are skipped before this is called, so the
        // view never animates with an earlier background and content.
        giftsBean?.let {
            val noticeData: JmGiftExt.JmGiftExtraNotice? = it.noticeData
            noticeData?.let {
                // The left color keeps alpha 229 of 255 and the right color has alpha 0, so the
                // left-to-right gradient fades out toward the banner's right end.
                val arrayOf = intArrayOf(
                    ColorUtil.withAlpha(
                        ColorUtil.parseColorOrDefault(
                            noticeData.barrageGraduateColorStart,
                            R.color.room_talk_start
                        ), 229
                    )
                    ,
                    ColorUtil.withAlpha(
                        ColorUtil.parseColorOrDefault(
                            noticeData.barrageGraduateColorEnd,
                            R.color.room_talk_start
                        ), 0
                    )
                )
                val tempDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOf)
                val dip2px = DensityUtil.dip2px(17.5f).toFloat()
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the left corners are rounded by 17.5dp.
                tempDrawable.cornerRadii = floatArrayOf(
                    dip2px,
                    dip2px,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    dip2px,
                    dip2px
                )
                view.background = tempDrawable
                view.setBarrage(
                    playBean.senderId,
                    playBean.toId,
                    playBean.senderIconUrl,
                    playBean.receive_icon,
                    playBean.noticeContent,
                    noticeData)
            }
        }
    }

    /**
     * 滑屏操作准备
     */
    internal fun readyStartBarrageAnim() {
        //数据准备
        val mCurrentBarragePlayBean = mFlyQuery.removeAt(0)
        // The item is already removed from the queue, so a gift without notice data is dropped.
        // Playback then moves on to the next item if one is allowed, or reports the finish if
        // nothing is left.
        if (ServiceLocator.getService(GiftManager::class.java)
                .getIdGiftBean(mCurrentBarragePlayBean.giftId)?.noticeData == null) {
            if (isCanPlayNextBarrage()) {
                readyStartBarrageAnim()
            } else if (isFinishPlayBarrage()) {
                if (mTrackListener != null) {
                    mTrackListener!!.onTrackAnimFinish()
                }
            }
            return
        }
        val mCurrentBarrageView: JMBarrageView
        //动画准备
        val barrageAnim: AnimatorSet
        // The top view is used unless its set is still running. For example, the first banner goes
        // to the top, and a second one started while the first is sliding out goes to the bottom.
        if (mBarrageAnimTop != null && mBarrageAnimTop!!.isRunning) {
            mBarrageAnimBottom = AnimatorSet()
            mCurrentBarrageView = this.mBarrageBottomView
            barrageAnim = mBarrageAnimBottom!!
        } else {
            mBarrageAnimTop = AnimatorSet()
            mCurrentBarrageView = this.mBarrageTopView
            barrageAnim = mBarrageAnimTop!!
        }

        initBarrageView(mCurrentBarrageView, mCurrentBarragePlayBean)
        //第一步动画 -> 缓动时间
        val moveRightAnim =
            ObjectAnimator.ofFloat(
                mCurrentBarrageView,
                "translationX",
                DensityUtil.getScreenWidth().toFloat(),
                0f)
        // When the slide-in ends, mIsFrontAniming is cleared and showAward runs, so the next
        // queued item can start as soon as this banner reaches x = 0, while this banner is still
        // sliding out.
        moveRightAnim.apply {
            duration = 4000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    mIsFrontAniming = false
                    showAward()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    mIsFrontAniming = true
                }
            })
        }

        //测量View 不展示不会有大小
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measuring with UNSPECIFIED gives the banner's natural width before layout. That width is
        // then written into the layout params so the slide-out distance matches the banner: a
        // 600px banner moves from 0 to -600.
        mCurrentBarrageView.measure(measureSpec, measureSpec)
        val widthFix =
            mCurrentBarrageView.measuredWidth
        mCurrentBarrageView.layoutParams.let {
            (it as ConstraintLayout.LayoutParams).width = widthFix
            mCurrentBarrageView.layoutParams = it
        }

        //第二步动画 -> 右侧移出屏幕左侧
        val moveLeftAnim =
            ObjectAnimator.ofFloat(
                mCurrentBarrageView,
                "translationX",
                0f,
                (-widthFix).toFloat())
        moveLeftAnim.apply {
            duration = 3000
        }

        barrageAnim.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The view is hidden, the slot count and running flag are cleared, and then either
                // the next item starts or the finish is reported once the queue is empty and both
                // views are idle.
                override fun onAnimationEnd(animation: Animator) {
                    mCurrentBarrageView.visibility = View.INVISIBLE
                    mAnimCount--

                    //另一个空下来后再操作 自己空下来要切换
                    if (mCurrentBarrageView == mBarrageTopView) {
                        mIsBarrageAnimTopRunning = false
                    } else {
                        mIsBarrageAnimBottomRunning = false
                    }

                    if (isCanPlayNextBarrage()) {
                        readyStartBarrageAnim()
                    } else if (isFinishPlayBarrage()) {
                        if (mTrackListener != null) {
                            mTrackListener!!.onTrackAnimFinish()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    mCurrentBarrageView.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    if (mCurrentBarrageView == this@JMBarrageTrack.mBarrageTopView)
                        mIsBarrageAnimTopRunning = true
                    else
                        mIsBarrageAnimBottomRunning = true
                }

            })
            // The steps run one after the other: 4000ms sliding in, then 3000ms sliding out, 7
            // seconds in all.
            play(moveRightAnim).before(moveLeftAnim)
        }
        mCurrentBarrageView.visibility = (View.VISIBLE)
        barrageAnim.start()
        // mAnimCount is incremented here, after start(), and decremented only in the set's
        // onAnimationEnd.
        mAnimCount++

        reportShow(mCurrentBarragePlayBean.giftId)
    }

    /**
     * Sends a show event with the gift id, the gift name (null if the gift is not found) and its
     * category id, which falls back to 0.
     */
    private fun reportShow(giftId:Int) {
        val tempGift =  ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(giftId)
        ServiceLocator.getService(ReportService::class.java).reportEntry(
        ReportEvent("gift0308")
            .putInt("k2", giftId)
            .putString("k3", tempGift?.name)
            .putInt("k4", tempGift?.categoryId?:0)
        )
    }

    /**
     * The parent must use FrameLayout.LayoutParams. The top margin is 250dp when adjustSeatNum is
     * true and 214.5dp otherwise.
     */
    override fun adjustTrackLocation(adjustSeatNum: Boolean) {
        val baseParams = this.layoutParams as FrameLayout.LayoutParams
        if (adjustSeatNum) {
            baseParams.setMargins(
                0,
                DensityUtil.dip2px(250f),
                0,
                0
            )
        } else {
            baseParams.setMargins(
                0,
                DensityUtil.dip2px(214.5f),
                0,
                0
            )
        }
        this.layoutParams = baseParams
    }

    /**
     * Public entry point: the item is queued and playback starts right away only if a slot is free
     * and no banner is entering.
     */
    override fun showAward(baseScreenBean: JMFlyScreenBean) {
        mFlyQuery.add(baseScreenBean)
        showAward()
    }

    override fun isAnimating(): Boolean {
        return mIsBarrageAnimTopRunning || mIsBarrageAnimBottomRunning
    }

    /**
     * 入口控制
     */
    private fun showAward() {
        if (isCanPlayNextBarrage()) {
            readyStartBarrageAnim()
        }
    }

    /**
     * 是否已经完成所有的弹幕播放
     */
    internal fun isFinishPlayBarrage(): Boolean {
        // Both conditions are needed: an empty queue alone could still have a banner on screen.
        return mFlyQuery.size == 0 && !isAnimating()
    }

    override fun stopMove() {
    }

    // 最多同时播放两条弹幕
    internal fun isCanPlayNextBarrage(): Boolean {
        // Example: one banner is sliding out (count 1), one item is queued and nothing is
        // entering, so this returns true and the second slot is used.
        return mAnimCount < 2 && mFlyQuery.size > 0 && !mIsFrontAniming
    }


    /**
     * 插入队列第一个
     */
    public fun insertAward(baseFlyBean: JMFlyScreenBean) {
        // Only queues the item; it plays when the next showAward or animation-end check finds a
        // free slot.
        mFlyQuery.add(0,baseFlyBean)
    }

}
