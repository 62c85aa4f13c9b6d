/*
 * Shows a short notice that widens its message container from 7.5 dp to the container's measured
 * width over 450 ms, waits 2000 ms, fades out over 500 ms and then hides both itself and the
 * container. The mAnimating flag is set when a cycle starts and cleared only when the fade ends,
 * so calls to updateNewCaseViewInfo in between are ignored. Both animators are cancelled when the
 * view is detached. A click reads the route from InfoViewModel's verdict status in the host
 * activity and hands it to the listener.
 */
package com.tellalor.sing.app.room.report

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import app.log.Logger
import com.tellalor.base.kt.getFragmentActivity
import com.tellalor.sing.app.user.ui.InfoViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R

class NewCaseView : ConstraintLayout {
    private lateinit var newCaseMsgContainer: LinearLayout
    private var mAnimating = false
    private var mAnimatorSet: AnimatorSet? = null
    private var mHideAnim: ObjectAnimator? = null
    private var mNewCaseViewListener: NewCaseViewListener? = null

    interface NewCaseViewListener {
        fun onClick(route: String)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_new_case_view, this)
        newCaseMsgContainer = findViewById(R.id.newCaseMsgContainer)
        // The activity is looked up once at construction and captured by the click handler; if it
        // is null, no view model is read and the route stays empty.
        val activity = getFragmentActivity()
        setOnClickListener {
            Logger.debug(TAG, "activity=$activity")
            val activityModel =
                activity?.let { activity -> ViewModelHelper.getActivityModel(activity, InfoViewModel::class.java) }
            // The route defaults to "" so the listener still fires when the view model, its live
            // data value or the route is missing.
            var route: String  = ""
            val verdictStatus = activityModel?.verdictStatusLiveData?.value
            val dispatchRoute: String? = verdictStatus?.route
            if (dispatchRoute != null) {
                route=dispatchRoute
            }

            mNewCaseViewListener?.onClick(route)

        }
    }


    // Expands the message container from a small width to its measured width, then fades the view out.
    private fun startChatIncomeInfoAnim() {
        if (mAnimatorSet != null) {
            mAnimatorSet!!.cancel()
        }
        newCaseMsgContainer.visibility = VISIBLE
        mAnimatorSet = AnimatorSet()
        // MeasureSpec value 0 means UNSPECIFIED, so measuredWidth is the container's content width
        // without a parent limit, and it becomes the end width.
        newCaseMsgContainer.measure(0, 0)
        val i = newCaseMsgContainer.measuredWidth
        // At density 2, for example, the width runs from 15 px to a measured 200 px.
        val animator = ValueAnimator.ofInt(DensityUtil.dpToPx(7.5f), i)
        animator.addUpdateListener { animation: ValueAnimator ->
            val e = animation.animatedValue as Int
            val layoutParams =
                newCaseMsgContainer.layoutParams
            layoutParams.width = e
            // The params are assigned again on each frame so the new width triggers a layout pass.
            newCaseMsgContainer.layoutParams = layoutParams
        }


        mAnimatorSet!!.playTogether(animator)
        mAnimatorSet!!.duration = 450
        mAnimatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The fade is scheduled 2000 ms after the width animation ends, so a full cycle
                // takes about 2950 ms.
                postDelayed({ startHideAnim() }, 2000)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mAnimatorSet!!.start()
    }

    private fun startHideAnim() {
        if (mHideAnim != null) {
            mHideAnim!!.cancel()
        }
        mHideAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        mHideAnim?.duration = 500
        mHideAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Alpha is reset to 1 so the next cycle starts opaque, and clearing mAnimating
                // here lets updateNewCaseViewInfo run again.
                alpha = 1f
                mAnimating = false
                visibility = GONE
                newCaseMsgContainer.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mHideAnim?.start()
    }

    override fun onDetachedFromWindow() {
        try {
            if (mAnimatorSet != null) {
                mAnimatorSet!!.cancel()
            }
            if (mHideAnim != null) {
                mHideAnim!!.cancel()
            }
        } catch (exception: Exception) {
            // Errors from cancelling are logged, and the super call still runs.
            Logger.errorMessage(exception.message)
        }
        super.onDetachedFromWindow()
    }

    fun updateNewCaseViewInfo() {
        Logger.debug(TAG, "updateNewCaseViewInfo")
        if (mAnimating) {
            return
        }
        visibility = VISIBLE
        mAnimating = true
        // An exception while starting the animation is only logged.
        try {
            startChatIncomeInfoAnim()
        } catch (e: java.lang.Exception) {
            Logger.errorMessage(e.message)
        }
    }

    fun setNewCaseViewListener(listener: NewCaseViewListener) {
        // Only one listener is held, so a later call replaces the earlier one.
        mNewCaseViewListener = listener
    }

    companion object {
        const val TAG = "NewCaseView"
    }
}
