/*
 * Shows a gift icon and label and replays an attention animation on a repeating timer. A timer
 * tick goes through the presenter's showAnimation, which calls back this view's showAnimation to
 * pulse the icon and fade the text. When the timer finishes, onTimerFinish starts a new one, so
 * the cycle repeats until cancelTimer runs from onDestroyView or onDestroy. findView must set both
 * lateinit image views before any animation or cancel call.
 */
package com.tellalor.sing.app.room.main.firstrecharge

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.sing.app.widgets.view.WeakCountDownTimer
import com.dravivo.common.R
import app.log.Logger

class JHRoomGiftIconView : MVPBaseFrameLayout<IJHRoomGiftIconView, JHRoomGiftIconPresenter>, IJHRoomGiftIconView, WeakCountDownTimer.TimerCallback {
    var timer: WeakCountDownTimer<JHRoomGiftIconView>? = null
    override fun getContentViewId(): Int {
        return R.layout.room_first_recharge
    }

    override fun createPresenter(): JHRoomGiftIconPresenter {
        return JHRoomGiftIconPresenter()
    }

    override fun setListener() {

    }

    override fun setView() {

    }

    override fun findView() {
        iv_gift_icon = findViewById(R.id.iv_gift_icon)
        tv_gift_text = findViewById(R.id.tv_gift_text)
    }

    private lateinit var iv_gift_icon: ImageView
    private lateinit var tv_gift_text: ImageView

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    override fun showFirstRecharge(enable: Boolean) {}

    override fun showAnimation() {
        Logger.info("RoomGiftIconView", "animation start")
        giftIconAnimation(iv_gift_icon)
        giftTextAnimation(tv_gift_text)
    }

    /**
     * Each tick replays the animation through the presenter rather than calling showAnimation
     * directly.
     */
    override fun onTickSecond(leftTime: Int, totalFinishTime: Int) {
        mPresenter.showAnimation()
    }

    override fun onTimerFinish(finishTime: Int) {
        startTimer()
        Logger.info("RoomGiftIconView", "timer finish start")
    }

    /**
     * 停止计时器并取消动画
     */
    private fun cancelTimer() {
        // Clearing the field lets startTimer and a later cancelTimer see that no timer is running.
        if (timer != null) {
            timer!!.cancel()
            timer = null
            Logger.info("RoomGiftIconView", "timer end")
        }
        cancelAnimation()
    }

    /**
     * 取消动画
     */
    private fun cancelAnimation() {
        cancelIcon()
        cancelText()
    }

    /**
     * 取消动画
     */
    private fun cancelIcon() {
        if (iv_gift_icon.animation != null) {
            iv_gift_icon.animation.cancel()
            iv_gift_icon.animation = null
        }
    }

    /**
     * 取消动画
     */
    private fun cancelText() {
        if (tv_gift_text.animation != null) {
            tv_gift_text.animation.cancel()
            tv_gift_text.animation = null
            Logger.info("RoomGiftIconView", "animation end")
        }
    }

    /**
     * 开始计时器
     */
    private fun startTimer() {
        // Any running timer is cancelled first, so only one timer calls back at a time.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        timer = WeakCountDownTimer(10000, 10000, this)
        timer!!.start()
    }



    /**
     * 礼物图标动画
     */
    private fun giftIconAnimation(view: View?) {
        // Both axes scale through 1, 0.5, 1.2, 0.8, 1 together over 1500 ms. With a linear
        // interpolator, each of the four steps takes 375 ms.
        val y1 = ObjectAnimator.ofFloat(view!!, "scaleX", 1F, 0.5F, 1.2F, 0.8F, 1F)
        val y2 = ObjectAnimator.ofFloat(view, "scaleY", 1F, 0.5F, 1.2F, 0.8F, 1F)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 1500
        animatorSet.playTogether(y1, y2)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }


    /**
     * 礼物文字动画
     */
    private fun giftTextAnimation(view: View?) {
        // Alpha rises from 0 to 1, holds across the repeated 1 keyframes, then falls to 0. The
        // eight values give seven equal keyframe segments of about 714 ms within 5000 ms. The
        // decelerating interpolator applies to the whole run, so the early segments pass faster.
        val animator = ObjectAnimator.ofFloat(view!!
                , "alpha", 0F, 0.5F, 1F, 1F, 1F, 1F, 0.8F, 0F)
        animator.duration = 5000
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }
}
