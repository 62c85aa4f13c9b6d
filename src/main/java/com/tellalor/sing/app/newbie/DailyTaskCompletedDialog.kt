/*
 * Shows a full-screen dialog announcing a finished task and its reward. newInstance stores the
 * task and an optional route before the dialog is shown. initViewAndData then looks up the views
 * and fills the icon, count and message from the task when one is set. It also wires all three
 * buttons to onClick, where every branch ends in tryDismissDialog.
 */
package com.tellalor.sing.app.newbie

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.init.AppEnv

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

import app.checkin.TaskInfo

class DailyTaskCompletedDialog : BaseNewbieDialog(), View.OnClickListener {
    private var taskRewardIconIV: ImageView? = null
    private var rewardCountTV: TextView? = null
    private var completeTaskTipsIV: TextView? = null
    private var closeBtn: ImageView? = null
    private var acceptBtn: TextView? = null
    private var moreTasksBtn: TextView? = null

    var mDailyTask: TaskInfo? = null
    /**
     * Route opened by moreTasksBtn; empty unless newInstance is given one.
     */
    var mRouterUri: String? = ""

    override fun initViewAndData() {
        taskRewardIconIV = rootView?.findViewById(R.id.taskRewardIconIV)
        rewardCountTV = rootView?.findViewById(R.id.rewardCountTV)
        completeTaskTipsIV = rootView?.findViewById(R.id.completeTaskTipsIV)
        closeBtn = rootView?.findViewById(R.id.closeBtn)
        acceptBtn = rootView?.findViewById(R.id.acceptBtn)
        moreTasksBtn = rootView?.findViewById(R.id.moreTasksBtn)

        // With no task the views keep their layout defaults and only the click listeners are set.
        if (mDailyTask != null) {
            GlideLoader.loadImage(taskRewardIconIV, JMPathData.getOssCdnUrl(mDailyTask!!.rewardIcon))
            // Prefixes the count with x, so a rewardCount of 5 shows as x5.
            rewardCountTV?.text = "x" + mDailyTask!!.rewardCount
            completeTaskTipsIV?.text = AppEnv.getFormattedString(R.string.CompleteTheTask, mDailyTask!!.name)
        }

        closeBtn?.setOnClickListener(this)
        acceptBtn?.setOnClickListener(this)
        moreTasksBtn?.setOnClickListener(this)
    }

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    /**
     * Close and accept behave the same; only moreTasksBtn may navigate before dismissing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.closeBtn) {
            tryDismissDialog()
        } else if (v.id == R.id.acceptBtn) {
            tryDismissDialog()
        } else if (v.id == R.id.moreTasksBtn) {
            // A null or empty route, including the default, skips navigation but still dismisses.
            if (!TextUtils.isEmpty(mRouterUri)) {
                RouteHelper.go(mRouterUri)
            }
            tryDismissDialog()
        }
    }

    /**
     * Runs after super.onStart so the dialog window exists, then makes it fill the screen,
     * centred, over a transparent background.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val wlp = window.attributes
                wlp.gravity = Gravity.CENTER
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_daily_task_completed
    }

    companion object {
        const val TAG: String = "DailyTaskCompletedDialog"

        @JvmStatic
        fun newInstance(mDailyTask: TaskInfo?, routerUri: String? = ""): DailyTaskCompletedDialog {
            val fragment = DailyTaskCompletedDialog()
            fragment.mDailyTask = mDailyTask
            fragment.mRouterUri = routerUri
            // Back presses and outside touches cannot dismiss it, so the three buttons are the
            // only way to close it.
            fragment.isCancelable = false
            return fragment
        }
    }
}
