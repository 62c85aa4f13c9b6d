/*
 * Full-screen, non-cancelable dialog showing a completed host task's description, reward count and
 * reward icon, all taken from a BadgeInfo. newInstance stores the data on the fragment.
 * initViewAndData then looks up the views, sets click listeners and binds the data through
 * runOnUi. Every button handled in onClick closes the dialog through tryDismissDialog.
 */
package com.tellalor.sing.app.newbie

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.checkin.BadgeInfo
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

/**
 * 主播任务完成弹窗
 */
class HostTaskCompletedDialog : BaseNewbieDialog(), View.OnClickListener {

    /**
     * Set by newInstance, then set again by updateCheckInResult with the same object.
     */
    private var mCheckInResultData: BadgeInfo? = null
    private var hostTaskCompleteTipsTV: TextView? = null
    private var hostTaskRewardCountTV: TextView? = null
    private var hostTaskRewardIconIV: ImageView? = null
    private var hostTaskSuccessAcceptBtn: TextView? = null
    private var hostTaskSuccessJumpBtn: TextView? = null

    override fun initViewAndData() {
        // Views come from rootView inflated from getLayout; if rootView is null, every view stays
        // null and the ?. calls skip all binding.
        hostTaskSuccessAcceptBtn = rootView?.findViewById(R.id.hostTaskSuccessAcceptBtn)
        hostTaskSuccessJumpBtn = rootView?.findViewById(R.id.hostTaskSuccessJumpBtn)
        hostTaskCompleteTipsTV = rootView?.findViewById(R.id.hostTaskCompleteTipsTV)
        hostTaskRewardCountTV = rootView?.findViewById(R.id.hostTaskRewardCountTV)
        hostTaskRewardIconIV = rootView?.findViewById(R.id.hostTaskRewardIconIV)
        hostTaskSuccessAcceptBtn?.setOnClickListener(this@HostTaskCompletedDialog)
        hostTaskSuccessJumpBtn?.setOnClickListener(this@HostTaskCompletedDialog)
        // Nothing is bound when newInstance received null.
        mCheckInResultData?.apply {
            onCheckInSuccess(this)
        }
    }

    /**
     * 签到成功——在主线程更新结果信息
     */
    private fun onCheckInSuccess(data: BadgeInfo?) {
        Logger.debug(TAG, "onCheckInSuccess, 签到成功")
        data?.let {
            // The view updates are posted through runOnUi instead of being done inline.
            runOnUi {
                updateCheckInResult(it)
            }
        }
    }

    private fun updateCheckInResult(data: BadgeInfo) {
        Logger.debug(TAG, "updateCheckInResult, 签到成功--->更新签到成功信息")
        mCheckInResultData = data
        // A null desc shows as empty text; count is assigned as given.
        hostTaskCompleteTipsTV?.text = data.desc ?: ""
        hostTaskRewardCountTV?.text = data.count
        // icon is passed through JMPathData.getOssCdnUrl to build the address Glide loads into the
        // icon view.
        GlideLoader.loadImage(hostTaskRewardIconIV, JMPathData.getOssCdnUrl(data.icon))
    }

    override fun onClick(v: View) {
        // Every branch only dismisses; the jump button opens nothing from here.
        when (v.id) {
            R.id.hostTaskSuccessCloseBtn -> {
                tryDismissDialog()
            }
            R.id.hostTaskSuccessAcceptBtn -> {
                tryDismissDialog()
            }
            R.id.hostTaskSuccessJumpBtn -> {
                tryDismissDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 居中并占满全屏
        dialog?.window?.let {
            // This is done in onStart, after super.onStart, when the dialog and its window exist.
            // A transparent window background leaves the layout's own background visible.
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_host_task_completed
    }

    override fun initVariable(bundle: Bundle?) {

    }

    private fun playFireworks(){
        Logger.debug(TAG, "playFireworks, 签到成功--->播放礼花动画")
    }
    
    companion object {
        const val TAG = "HostTaskCompletedDialog"
        @JvmStatic
        fun newInstance(data: BadgeInfo?): HostTaskCompletedDialog {
            val fragment = HostTaskCompletedDialog()
            fragment.mCheckInResultData = data
            // Non-cancelable, so back press and outside touches do not dismiss it and the buttons
            // are the only way to close it.
            fragment.isCancelable = false
            return fragment
        }
    }

}
