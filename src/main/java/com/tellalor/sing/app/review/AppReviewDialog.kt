/*
 * A bottom-sheet dialog asks the user to rate the app with a star bar, then acts on the chosen
 * rating. initViewAndData binds the views and reads the review id that newInstance stored in the
 * arguments. It also listens for the first rating change, which swaps the buttons and reports the
 * id through the activity-scoped view model. onClick handles the buttons: a rating above 3
 * requests and launches the Play in-app review flow, a lower rating opens the feedback route, and
 * each path dismisses the dialog. An optional dismiss listener is forwarded once from onDismiss.
 */
package com.tellalor.sing.app.review

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.android.gms.tasks.Task

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.renvovia.base.BottomDialog
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.review.viewmodel.AppReviewViewModel
import com.tellalor.sing.app.review.widget.JQRatingBar
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import router.Router
import app.init.AppEnv
import app.log.Logger

class AppReviewDialog : BottomDialog(), View.OnClickListener {

    private lateinit var emptyView: View
    private lateinit var laterBtn: TextView
    private lateinit var notCommentNowBtn: TextView
    private lateinit var writeReviewNowBtn: TextView
    private lateinit var mRatingBar: JQRatingBar
    private lateinit var ratingDescTV: TextView

    /**
     * Stays 0 when the dialog is created without arguments or without the id key.
     */
    private var mAppReviewId: Long = 0

    /**
     * Guards the rating listener so the button swap and submitAppReviewed run only on the first
     * change; later changes just move the bar.
     */
    private var mRatingFirstChanged = false

    /**
     * Null until the end of initViewAndData, so the listener's safe call skips the submission for
     * any change that arrives before that assignment.
     */
    private var mAppReviewViewModel: AppReviewViewModel? = null

    override fun getLayout(): Int = R.layout.dialog_app_review

    override fun getHeightWidthRatio(): Float = 1F

    override fun initViewAndData() {
        emptyView = rootView.findViewById(R.id.emptyView)
        laterBtn = rootView.findViewById(R.id.laterBtn)
        notCommentNowBtn = rootView.findViewById(R.id.notCommentNowBtn)
        writeReviewNowBtn = rootView.findViewById(R.id.writeReviewNowBtn)
        mRatingBar = rootView.findViewById(R.id.mRatingBar)
        ratingDescTV = rootView.findViewById(R.id.ratingDescTV)
        val arguments = arguments
        if (null != arguments) {
            mAppReviewId = arguments.getLong(EXTRA_APP_REVIEW_ID, 0L)
        }
        AnalyticsHelper.trackAppReviewShow()
        emptyView.setOnClickListener(this)
        laterBtn.setOnClickListener(this)
        notCommentNowBtn.setOnClickListener(this)
        writeReviewNowBtn.setOnClickListener(this)
        mRatingBar.setOnRatingBarChangeListener(
                object : JQRatingBar.OnRatingBarChangeListener {
                    override fun onRatingChanged(ratingBar: JQRatingBar, rating: Float) {
                        if (!mRatingFirstChanged) {
                            mRatingFirstChanged = true
                            // ui变更
                            laterBtn.visibility = View.GONE
                            notCommentNowBtn.visibility = View.VISIBLE
                            writeReviewNowBtn.visibility = View.VISIBLE
                            ratingDescTV.text = AppEnv.getString(R.string.YouCanWriteReview)
                            // Reads the field when the rating changes, so it sees the model
                            // assigned at the end of initViewAndData once setup has finished.
                            mAppReviewViewModel?.submitAppReviewed(mAppReviewId)
                        }
                    }
                }
        )
        // 获取应用内评论ViewModel
        mAppReviewViewModel = ViewModelHelper.getActivityModel(
                requireActivity(), AppReviewViewModel::class.java)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Taps on the empty area are consumed here and do not dismiss the dialog.
            R.id.emptyView -> {}

            R.id.laterBtn -> {
                AnalyticsHelper.trackAppReviewClickLater()
                dismissAllowingStateLoss()
            }

            R.id.notCommentNowBtn -> {
                // toInt truncates, so a rating of 3.5 is tracked as 3.
                AnalyticsHelper.trackAppReviewNotCommentNow(mRatingBar.rating.toInt())
                dismissAllowingStateLoss()
            }

            R.id.writeReviewNowBtn -> {
                AnalyticsHelper.trackAppReviewWriteReview(mRatingBar.rating.toInt())
                // The comparison is strict: exactly 3.0 goes to the feedback page, while a
                // fractional value such as 3.5 would take the store path.
                if (mRatingBar.rating > 3) {
                    // 弹出一个应用商店应用内评分流程
                    val reviewManager = ReviewManagerFactory.create(requireContext())
                    val request = reviewManager.requestReviewFlow()
                    Logger.debug(TAG, "评分大于3星时，拉起应用商店评分页面。")
                    // Dismissal waits for this asynchronous request, so the dialog stays open
                    // until a result arrives, and it is dismissed on success and on failure alike.
                    request.addOnCompleteListener { res ->
                        if (res.isSuccessful()) {
                            // We got the ReviewInfo object
                            val reviewInfo = res.getResult()
                            Logger.debug(TAG, "请求ReviewInfo对象---成功。")
                            if (null != reviewInfo) {
                                Logger.debug(TAG, "null != reviewInfo, 启动应用内评价流程。")
                                // activity can be null if the fragment is detached by the time the
                                // callback fires; in that case no review flow is launched.
                                activity?.let { launchReviewFlow(reviewManager, reviewInfo, it) }
                            }
                        } else {
                            // There was some problem, log the failure.
                            Logger.debug(TAG, "请求ReviewInfo对象---失败。")
                        }
                        dismissAllowingStateLoss()
                    }
                } else {
                    // Ratings of 3 or below open the in-app feedback route instead of the store,
                    // and the dialog is dismissed straight away.
                    Router.getInstance().build("/user/Feedback").navigation(activity)
                    dismissAllowingStateLoss()
                }
            }

            else -> {}
        }
    }

    private fun launchReviewFlow(reviewManager: ReviewManager, reviewInfo: ReviewInfo, activity: Activity) {
        val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
        // Only logs that the flow finished; no result is read from the task.
        flow.addOnCompleteListener { task1: Task<Void> ->
            // The flow has finished.
            Logger.debug(TAG, "launchReviewFlow()---OnCompleteListener#onComplete()")
        }
    }

    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Forwards the event and then clears the listener, so a listener set once fires at most once
     * and the dialog drops its reference.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
        mOnDismissListener = null
    }

    override fun getBackgroundDrawableResId(): Int = R.drawable.transparent_bg

    /**
     * Must be set before the dialog is dismissed, because the next onDismiss uses the listener and
     * then clears it.
     */
    fun setDialogDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        mOnDismissListener = onDismissListener
    }

    companion object {

        const val TAG = "AppReviewDialog"

        /**
         * 应用评论ID
         */
        const val EXTRA_APP_REVIEW_ID = "APP_REVIEW_ID"

        @JvmStatic
        fun newInstance(appReviewId: Long): AppReviewDialog {
            val fragment = AppReviewDialog()
            val bundle = Bundle()
            bundle.putLong(EXTRA_APP_REVIEW_ID, appReviewId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
