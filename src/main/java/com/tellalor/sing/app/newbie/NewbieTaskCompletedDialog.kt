/*
 * Shows a full-screen dialog that the user cannot cancel, announcing a finished beginner task.
 * newInstance stores the task and an optional route on a new instance, and initViewAndData later
 * fills the reward icon, a count label and a tips line from that task. Each of the three buttons
 * closes the dialog through tryDismissDialog, and the more-tasks button first hands a non-empty
 * route to RouteHelper.go. onStart stretches the window to its parent's full width and height,
 * centers it and makes its background transparent.
 */
package com.tellalor.sing.app.newbie

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.checkin.BeginnerTask
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

class NewbieTaskCompletedDialog : BaseNewbieDialog(), View.OnClickListener {
    companion object {
        const val TAG = "NewbieTaskCompletedDialog"

        @JvmStatic
        fun newInstance(task: BeginnerTask?, routerUri:String? = ""): NewbieTaskCompletedDialog {
            val instance = NewbieTaskCompletedDialog()
            instance.mNewbieTask = task
            instance.mRouterUri = routerUri
            instance.isCancelable = false
            return instance
        }
    }

    var mNewbieTask: BeginnerTask? = null
    var mRouterUri: String? = ""
    private var taskRewardIconIV : ImageView? = null
    private var closeBtn: ImageView? = null
    private var rewardCountTV: TextView? = null
    private var completeTaskTipsTV: TextView? = null
    private var acceptBtn: TextView? = null
    private var moreTasksBtn:TextView? = null

    override fun getLayout(): Int = R.layout.dialog_newbie_task_completed

    override fun initVariable(bundle: Bundle?) {

    }

    override fun initViewAndData() {
        taskRewardIconIV = rootView.findViewById<ImageView>(R.id.taskRewardIconIV)
        closeBtn = rootView.findViewById<ImageView>(R.id.closeBtn)
        rewardCountTV = rootView.findViewById<TextView>(R.id.rewardCountTV)
        completeTaskTipsTV = rootView.findViewById<TextView>(R.id.completeTaskTipsTV)
        acceptBtn = rootView.findViewById<TextView>(R.id.acceptBtn)
        moreTasksBtn = rootView.findViewById<TextView>(R.id.moreTasksBtn)

        mNewbieTask?.let {
            GlideLoader.loadImage(taskRewardIconIV, JMPathData.getOssCdnUrl(it.rewardIcon))
            // Prefixes the count with x, so a rewardCount of 5 shows as x5.
            rewardCountTV?.text = "x" +  it.rewardCount

            // Inserts the task's name into the CompleteTheTask format string.
            completeTaskTipsTV?.text = AppEnv.getFormattedString(R.string.CompleteTheTask, it.name)
        }

        closeBtn?.setOnClickListener(this)
        acceptBtn?.setOnClickListener(this)
        moreTasksBtn?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.closeBtn -> tryDismissDialog()
            R.id.acceptBtn -> {
                tryDismissDialog()
            }
            R.id.moreTasksBtn -> {
                // isEmpty is true for both null and an empty string, so either one skips routing,
                // but the dialog is still dismissed.
                if(!TextUtils.isEmpty(mRouterUri)){
                    RouteHelper.go(mRouterUri)
                }
                tryDismissDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog exists; if dialog or window is null, the default
        // window size is kept.
        dialog?.window?.let { dialogWindow ->
            val param = dialogWindow.attributes
            param.gravity = Gravity.CENTER
            param.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度持平
            param.height = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }


}
