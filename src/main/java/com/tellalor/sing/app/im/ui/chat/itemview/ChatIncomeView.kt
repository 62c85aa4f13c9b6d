/*
 * Plays a reward animation for chat income. A call to updateChatIncomeInfo sets the count text,
 * shows the view and starts a chain of animations. First the diamond button scales up. When that
 * ends, the message animation runs: the count text slides up, the message container widens, and
 * four small diamonds fall and fade in turn. A fade-out of the whole view starts one second after
 * that. The mAnimating flag is set when a chain starts and cleared only when the fade-out ends, so
 * a call during a run only updates the stored sender id.
 */
package com.tellalor.sing.app.im.ui.chat.itemview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import app.log.Logger
import com.tellalor.base.kt.singleClick
import com.dravivo.common.R

/**
 * desc: 聊天收益钻石动画 View
 */
class ChatIncomeView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * Both shorter constructors delegate here, so each instance inflates its layout and wires its
     * clicks once.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        initView()
    }

    private var mChatIncomeViewListener: ChatIncomeViewListener? = null
    private var diamondIV: ImageView? = null
    private lateinit var smallDiamondIV1: ImageView
    private lateinit var smallDiamondIV2: ImageView
    private lateinit var smallDiamondIV3: ImageView
    private lateinit var smallDiamondIV4: ImageView
    private lateinit var diamondCountTV: TextView
    private lateinit var chatIncomeMsgContainer: LinearLayout

    /**
     * Holds the sender id from the latest update call, which is passed to onClickChatMessage; it
     * is overwritten even while an animation is running.
     */
    private var mSendId: Long = 0
    /**
     * Set to true when a chain starts and back to false only in the fade-out's end callback.
     */
    private var mAnimating = false

    /**
     * The three animators are kept so a new run or detaching from the window can cancel the
     * previous one.
     */
    private var mDiamondBtnScaleAnim: ObjectAnimator? = null
    private var mAnimatorSet: AnimatorSet? = null
    private var mHindeAnim: ObjectAnimator? = null

    /**
     * Moves the diamond down by the parent's measured height minus diamondBtnHeight minus 40dp,
     * and fades it from 1 to 0.4 alpha with acceleration over 300 ms, after a delay of start ms;
     * e.g. height 300px, diamond 30px, 40dp = 120px at density 3 gives a 150px drop.
     */
    private fun getSmallDiamondAnim(smallDiamondView: ImageView, diamondBtnHeight: Int, start: Long): ObjectAnimator {
        val objectAnim = ObjectAnimator.ofPropertyValuesHolder(
            smallDiamondView,
            PropertyValuesHolder.ofFloat("translationY", 0f, (measuredHeight - diamondBtnHeight - DensityUtil.dp(40f)).toFloat()),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0.4f)
        )
        objectAnim.interpolator = AccelerateInterpolator()
        objectAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animate: Animator) {
            }

            override fun onAnimationEnd(animate: Animator) {
                // After 100 ms, alpha is reset to 1 so the next run starts opaque, and the diamond
                // is hidden.
                smallDiamondView.postDelayed({
                    smallDiamondView.alpha = 1f
                    smallDiamondView.visibility = GONE
                }, 100L)
            }

            override fun onAnimationCancel(animate: Animator) {
            }

            override fun onAnimationRepeat(animate: Animator) {
            }
        })
        objectAnim.duration = 300L
        objectAnim.startDelay = start
        return objectAnim
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_income_view, this)
        diamondIV = findViewById(R.id.diamondIV)
        smallDiamondIV1 = findViewById(R.id.smallDiamondIV1)
        smallDiamondIV2 = findViewById(R.id.smallDiamondIV2)
        smallDiamondIV3 = findViewById(R.id.smallDiamondIV3)
        smallDiamondIV4 = findViewById(R.id.smallDiamondIV4)
        diamondCountTV = findViewById(R.id.diamondCountTV)
        chatIncomeMsgContainer = findViewById(R.id.chatIncomeMsgContainer)

        // Both handlers read the listener when clicked, so a listener set after inflation still
        // receives clicks.
        diamondIV?.singleClick {
            mChatIncomeViewListener?.onClickReward()
        }
        chatIncomeMsgContainer.singleClick {
            mChatIncomeViewListener?.onClickChatMessage(mSendId)
        }
    }

    /**
     * 播放消息内容动画
     */
    private fun startChatIncomeInfoAnim() {
        mAnimatorSet?.cancel()
        // These views are shown again because earlier runs leave them GONE.
        diamondCountTV.visibility = VISIBLE
        chatIncomeMsgContainer.visibility = VISIBLE
        smallDiamondIV1.visibility = VISIBLE
        smallDiamondIV2.visibility = VISIBLE
        smallDiamondIV3.visibility = VISIBLE
        smallDiamondIV4.visibility = VISIBLE


        mAnimatorSet = AnimatorSet()


        // measure(0, 0) passes UNSPECIFIED specs and yields each view's natural size; that size is
        // the container's target width and the diamonds' drop height, independent of the width the
        // animator is changing.
        chatIncomeMsgContainer.measure(0, 0)
        diamondCountTV.measure(0, 0)
        smallDiamondIV1.measure(0, 0)
        smallDiamondIV2.measure(0, 0)
        smallDiamondIV3.measure(0, 0)
        smallDiamondIV4.measure(0, 0)

        val diamondCountTVAnim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            diamondCountTV,
            PropertyValuesHolder.ofFloat("translationY", DensityUtil.dp(26.5f).toFloat(), 0f)
        )
        // Width grows from 7.5dp to the container's natural width; reassigning layoutParams on
        // each frame makes the container lay out again at the new width.
        val containerWidthAnim = ValueAnimator.ofInt(DensityUtil.dp(7.5f), chatIncomeMsgContainer.measuredWidth)
        containerWidthAnim.addUpdateListener {
            chatIncomeMsgContainer.layoutParams = chatIncomeMsgContainer.layoutParams.apply {
                width = it.animatedValue as Int
            }
        }


        // Start delays of 0, 100, 200 and 300 ms stagger the fall; each fall lasts 300 ms, so the
        // last diamond lands 600 ms after the start.
        val smallDiamondAnim1 = getSmallDiamondAnim(smallDiamondIV1, smallDiamondIV1.measuredHeight, 0L)
        val smallDiamondAnim2 = getSmallDiamondAnim(smallDiamondIV2, smallDiamondIV1.measuredHeight, 100L)
        val smallDiamondAnim3 = getSmallDiamondAnim(smallDiamondIV3, smallDiamondIV1.measuredHeight, 200L)
        val smallDiamondAnim4 = getSmallDiamondAnim(smallDiamondIV4, smallDiamondIV1.measuredHeight, 300L)

        val smallDiamondAnimatorSet = AnimatorSet()
        smallDiamondAnimatorSet.playTogether(smallDiamondAnim1, smallDiamondAnim2, smallDiamondAnim3, smallDiamondAnim4)
        // This set is started on its own and is not stored, so cancelling mAnimatorSet or
        // detaching does not cancel it.
        smallDiamondAnimatorSet.start()

        mAnimatorSet?.playTogether(diamondCountTVAnim, containerWidthAnim)
        // A duration of 450 ms on the set overrides the durations of both child animators.
        mAnimatorSet?.duration = 450
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The count text hides 350 ms later, and the fade-out begins 1000 ms after this end;
            // the full run is about 250 + 450 + 1000 + 500 ms.
            override fun onAnimationEnd(animation: Animator) {
                smallDiamondIV1.visibility = GONE
                diamondCountTV.alpha = 1f
                diamondCountTV.postDelayed({
                    diamondCountTV.visibility = GONE
                }, 350L)
                postDelayed({
                    startHideAnim()
                }, 1000L)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        mAnimatorSet?.start()
    }

    /**
     * 播放钻石按钮动画
     */
    private fun startDiamondBtnAnim() {
        mDiamondBtnScaleAnim?.cancel()

        val objectAnim = ObjectAnimator.ofPropertyValuesHolder(
            diamondIV,
            PropertyValuesHolder.ofFloat("ScaleX", 0.75f, 1f),
            PropertyValuesHolder.ofFloat("ScaleY", 0.75f, 1f)
        )
        objectAnim.duration = 250L
        mDiamondBtnScaleAnim = objectAnim
        objectAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animate: Animator) {

            }

            override fun onAnimationEnd(animate: Animator) {
                // Chaining the next step in the end callback makes the message animation start
                // only after the button finishes scaling.
                startChatIncomeInfoAnim()
            }

            override fun onAnimationCancel(animate: Animator) {

            }

            override fun onAnimationRepeat(animate: Animator) {

            }
        })
        mDiamondBtnScaleAnim?.start()
    }

    private fun startHideAnim() {
        mHindeAnim?.cancel()

        // Fades this whole view, children included, from opaque to transparent over 500 ms.
        mHindeAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        mHindeAnim?.duration = 500L;
        mHindeAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Alpha is restored before hiding so the next VISIBLE shows at full opacity;
                // clearing mAnimating allows the next update to start a run.
                alpha = 1f
                mAnimating = false
                visibility = GONE
                chatIncomeMsgContainer.visibility = GONE
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        mHindeAnim?.start()
    }


    override fun onDetachedFromWindow() {
        // Cancel errors are only logged, so super.onDetachedFromWindow is always reached.
        try {
            mDiamondBtnScaleAnim?.cancel()
            mAnimatorSet?.cancel()
            mHindeAnim?.cancel()
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
        super.onDetachedFromWindow()
    }

    @SuppressLint("SetTextI18n")
    fun updateChatIncomeInfo(num: Long, senderId: Long) {
        this.mSendId = senderId
        Logger.infoMessage("WOOHOO_" + "TASKREWARD" + "---num=" + num + ", senderId=" + senderId + ", mAnimating=" + mAnimating)

        // Needs a positive sender id and no running chain; otherwise the call only records the
        // sender id.
        if (mSendId > 0 && !mAnimating) {
            // In right-to-left layouts the plus sign goes after the number: num 5 gives "5+"
            // instead of "+5".
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                diamondCountTV.text = "" + num + "+"
            } else {
                diamondCountTV.text = "+$num"
            }
            visibility = VISIBLE
            mAnimating = true
            try {
                startDiamondBtnAnim()
            } catch (e: Exception) {
                Logger.errorMessage(e.message)
            }
        }
    }

    fun setChatIncomeViewListener(chatIncomeViewListener: ChatIncomeViewListener) {
        mChatIncomeViewListener = chatIncomeViewListener
    }

    /**
     * Implemented by the host to handle taps: a tap on the message passes the latest sender id,
     * and a tap on the diamond passes nothing.
     */
    interface ChatIncomeViewListener {
        fun onClickChatMessage(senderId: Long)
        fun onClickReward()
    }
}
