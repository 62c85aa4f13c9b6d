/*
 * A floating combo button that lets the user send the same gift again while a circular countdown
 * runs. Successful results from the activity-scoped SendGiftViewModel show the view, raise the
 * on-screen count and restart a 3000 ms countdown from 98 to 0. When the countdown reaches 0, the
 * view model's send state is updated. Any send-state emission cancels the countdown, resets the
 * count and hides the view. Observers and the event bus subscription are added on attach and
 * removed on detach, and panel-visibility events move the view's margins.
 */
package com.tellalor.sing.app.gift.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import event.EventBus
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.getCurrentLifeCyclerOwner
import com.tellalor.sing.app.gift.ui.send.SendGiftViewModel
import com.tellalor.sing.app.widgets.progressbar.CircleProgressViewV2
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import app.display2.DensityUtil
import app.player.model.IntCountHolder
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode

/**
 * 送礼物combo view
 * 1、连击结果观察者，开始连击进度条动画，更新当前连击个数
 * 2、点击连击按钮再次送礼物
 * <p>
 * 送礼物状态变化时停止进度条动画并隐藏view
 */
class SendGiftComboView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val TAG = "SendGiftComboView"

        // 连击倒数进度动画初始进度，单位：%
        const val START_PROGRESS = 98
        // 连击按钮动画时长，单位：ms
        const val COMBO_BTN_ANIM_DURATION = 300L
        // 连击进度动画时长，单位：ms
        const val COMBO_PROGRESS_ANIM_DURATION = 3000L
        // 按钮正常尺寸
        const val NORMAL_SCALE = 1f
        // 按钮按下尺寸
        const val PRESSED_SCALE = 0.8f
    }

    // 连击个数
    private var mComboCount: Int = 0
    // 进度动画效果（98，0）
    private var mProgressAnimator: ValueAnimator? = null
    // 连击按钮尺寸动画效果
    private var mComboBtnAnimator: ObjectAnimator? = null
    // 倒数进度条view
    private var mCircleProgressViewV2: CircleProgressViewV2? = null
    // 连击按钮
    private var mComboBtnIV: ImageView? = null
    // 连击次数文本
    private var mComboCountTV: TextView? = null
    // 连击送礼物动画效果svga
    private var mSendGiftAnimSVGA: SVGAImageView? = null
    // 送礼物相关的viewModel
    private var mSendGiftViewModel: SendGiftViewModel? = null

    // 进度动画是否处于播放状态
    var mProgressAnimating: Boolean = false

    private val mSendGiftResultObserver: Observer<OperationResult.GiftPresentResult> =
            Observer<OperationResult.GiftPresentResult> {
                if (it != null) {
                    Logger.debug(
                            TAG,
                            "mSendGiftResultObserver---onChanged, isCombo=" + it.isPresented + ", isSuccess=" + it.isSuccess
                    )
                    // 发送结果成功且结果码为0、4、5时显示倒数view，更新连击个数
                    if (it.isSuccess && (it.count == 0 || it.count == 4 || it.count == 5)) {
                        visibility = View.VISIBLE
                        // The count only grows here and returns to 0 only in
                        // mSendGiftStateObserver, so it counts successful results since the last
                        // state change.
                        mComboCount++
                        mComboCountTV?.text = mComboCount.toString()
                        // 重置连击进度条
                        mProgressAnimator?.cancel()
                        // Cancelling and then resetting to START_PROGRESS restarts the countdown
                        // from full on each qualifying result. A cancelled run never reaches the 0
                        // frame, so it never calls updateSendGiftState.
                        mCircleProgressViewV2?.setProgress(START_PROGRESS)
                        // This flag is cleared only by the update listener when progress hits 0;
                        // the cancel calls in this class leave it unchanged.
                        mProgressAnimating = true
                        mProgressAnimator?.start()
                    }
                }
            }

    private val mSendGiftStateObserver: Observer<Int> = Observer<Int> {
        if (it != null) {
            Logger.debug(
                    TAG,
                    "mSendGiftStateObserver---送礼物状态发送变化, stateCount=" + it
            )
            // send gift state发送变化，停止进度条动画
            mProgressAnimator?.cancel()
            // 重置combo计数
            mComboCount = 0
            // 隐藏整个view
            visibility = View.GONE
        }
    }

    /**
     * Only the child views and animators are built at construction; the view model is bound later,
     * in onAttachedToWindow.
     */
    init {
        initView()
    }

    // combo连击按钮动画效果，进度条动画效果
    private fun initComboAnim() {
        // The scale runs from PRESSED_SCALE back to NORMAL_SCALE, so it is the release animation
        // after ACTION_DOWN snaps the button to 0.8.
        val scaleXValueHolder = PropertyValuesHolder.ofFloat("scaleX", PRESSED_SCALE, NORMAL_SCALE)
        val scaleYValueHolder = PropertyValuesHolder.ofFloat("scaleY", PRESSED_SCALE, NORMAL_SCALE)
        mComboBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(mComboBtnIV, scaleXValueHolder, scaleYValueHolder)
        mComboBtnAnimator?.duration = COMBO_BTN_ANIM_DURATION

        mProgressAnimator = ValueAnimator.ofInt(START_PROGRESS, 0)
        mProgressAnimator?.duration = COMBO_PROGRESS_ANIM_DURATION
        // 进度条动画完成后需要执行方法updateSendGiftState
        mProgressAnimator?.addUpdateListener {
            val progress: Int = it.animatedValue as Int
            mCircleProgressViewV2?.setProgress(progress)
            // Only the final frame of a completed run has the value 0, so this branch runs at most
            // once per uncancelled run.
            if (progress <= 0) {
                mProgressAnimating = false
                // 进度条动画结束后更新送礼物状态
                mSendGiftViewModel?.updateSendGiftState()
            }
        }

        // The touch listener is set after mComboBtnAnimator exists because the ACTION_UP branch
        // starts it.
        setComboBtnTouchListener()
    }

    private fun initView() {
        // Inflating with this view as root adds the layout's children here, so the findViewById
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_send_gift_combo_view, this)
        mCircleProgressViewV2 = findViewById(R.id.circleProgressView)
        mComboBtnIV = findViewById(R.id.iv_combo_btn)
        mComboCountTV = findViewById(R.id.tv_combo_count)
        mSendGiftAnimSVGA = findViewById(R.id.iv_send_gift_combo_anim)
        mCircleProgressViewV2?.setProgressColor(Color.parseColor("#FE5C41"), Color.parseColor("#FF951C"), Color.parseColor("#FF951C"), Color.parseColor("#FFFFFF"), Color.parseColor("#FE5C41"), Color.parseColor("#FE5C41"))

        mComboBtnIV?.setOnClickListener(this)
        // 动画初始化
        initComboAnim()
    }

    private fun initViewModel() {
        mSendGiftViewModel = ViewModelHelper.getActivityModel(context, SendGiftViewModel::class.java)
        // If no owner is found, neither observer is registered, and send results never show this
        // view.
        val owner: LifecycleOwner? = getCurrentLifeCyclerOwner()
        owner?.let {
            mSendGiftViewModel?.sendGiftResultLiveData?.observe(it, mSendGiftResultObserver)
            mSendGiftViewModel?.sendGiftStateLiveData?.observe(it, mSendGiftStateObserver)
        }
    }

    private fun updateMargin(restoreMargin: Boolean) {
        // The cast throws if the parent gives non-margin layout params. Reassigning layoutParams
        // below makes the new margins take effect.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // restoreMargin=true clears both margins to 0; false sets 6.5 dp at the end and 44 dp at
        // the bottom.
        marginLayoutParams.marginEnd = if (restoreMargin) 0 else DensityUtil.dpToPx(6.5f)
        marginLayoutParams.bottomMargin = if (restoreMargin) 0 else DensityUtil.dpToPx(44f)
        layoutParams = marginLayoutParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 初始化viewModel
        initViewModel()
        // event bus注册
        EventBus.register(this)
    }

    /**
     * The SVGA animation is cleared on every click, even when the view is hidden.
     */
    override fun onClick(v: View?) {
        // 清除动画效果
        mSendGiftAnimSVGA?.clearAnimation()
        // 只有当view可见时点击才能触发连击
        if (visibility == View.VISIBLE) {
            // combo连击送礼物动画效果svga
            mSendGiftAnimSVGA?.startAnimation()
            Logger.debug(TAG, "onClick---点击连击按钮")
            // The outcome arrives later through mSendGiftResultObserver, which restarts the
            // countdown if the result qualifies.
            mSendGiftViewModel?.sendGift(true)
        }
    }

    override fun onDetachedFromWindow() {
        // This is the reverse of onAttachedToWindow. Both animators are cancelled so they do not
        // keep running on a detached view.
        EventBus.unregister(this)
        mSendGiftViewModel?.sendGiftResultLiveData?.removeObserver(mSendGiftResultObserver)
        mSendGiftViewModel?.sendGiftStateLiveData?.removeObserver(mSendGiftStateObserver)
        // 停止动画
        mComboBtnAnimator?.cancel()
        mProgressAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun setComboBtnTouchListener() {
        // The listener only drives the press-scale effect. It returns false so the button's click
        // listener still receives the event and onClick runs.
        mComboBtnIV?.setOnTouchListener { _, event ->
            event?.also {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mComboBtnAnimator?.cancel()
                        mComboBtnIV?.scaleX = PRESSED_SCALE
                        mComboBtnIV?.scaleY = PRESSED_SCALE
                    }
                    // ACTION_CANCEL also plays the release animation, so a gesture taken over by a
                    // parent does not leave the button at 0.8.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        mComboBtnAnimator?.start()
                    }
                }
            }
            false
        }
    }

    /**
     * MAIN thread mode keeps the layoutParams change on the UI thread. A count of 0 clears the
     * margins; any other count applies the 6.5 dp and 44 dp offsets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftPanelVisibleChangeEvent(mIntCountHolder: IntCountHolder) {
        // 礼物面板可见性变化时更新margin
        updateMargin(mIntCountHolder.count == 0)
    }

}
