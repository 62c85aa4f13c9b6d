/*
 * Lets the user choose who may reach them by instant message, voice call and video call, and saves
 * each choice on the server and in a local cache. setView loads the current settings through the
 * presenter and falls back to cached values in SharedData when the server returns nothing.
 * setupSettingItems turns a (type, state) pair into ticked checkboxes. Tapping an unticked option
 * opens a confirmation dialog, and confirming runs updateSetting, which writes to the server first
 * and then to the cache key "SETTING_TYPE_<type>" and the checkboxes. On leaving, finish may send
 * an analytics event, and back navigation may close sibling setting pages or reopen a source page
 * passed in the intent.
 */
package com.tellalor.sing.app.user.ui.setting.chatpms

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dalsarel.data.SharedData
import com.renvovia.app.CoreApplication
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.getString
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity
import com.tellalor.sing.app.widgets.dialog.NoTitleTipDialog
import com.tellalor.sing.service.user.event.CloseSettingSubPageEvent
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.dravivo.common.R
import event.EventBus
import com.tellalor.sing.util.ResourceUtils
import toast.ToastUtil
import kotlinx.coroutines.launch

class ChatPmsActivity : MVPBaseActivity<Any, ChatPmsPresenter>(), View.OnClickListener {
    /**
     * Created on the first showLoading call and reused by every later load; onDestroy dismisses it
     * and drops the reference.
     */
    private var mLoadingDialog: WHLoadingDialog? = null
    private lateinit var txtTitle: TextView
    private lateinit var common_nav_rl: View

    /**
     * Set as soon as either instant-message option is tapped, before the dialog is confirmed, so
     * finish reports the leave event even when the user cancels.
     */
    private var isNewAction = false

    private lateinit var imEveryoneCB: CheckBox // 所有人
    private lateinit var imFriendsCB: CheckBox // 相互关注

    private lateinit var voiceCallEveryoneCB: CheckBox // 所有人
    private lateinit var voiceCallMutualFollowCB: CheckBox // 相互关注
    private lateinit var voiceCallCloseFunctionCB: CheckBox // 关闭功能

    private lateinit var videoCallEveryoneCB: CheckBox // 所有人
    private lateinit var videoCallMutualFollowCB: CheckBox // 相互关注
    private lateinit var videoCallCloseFunctionCB: CheckBox // 关闭功能

    private lateinit var imChatEveryoneContainer: ConstraintLayout // 所有人
    private lateinit var imChatMutualFollowContainer: View // 相互关注

    private lateinit var voiceCallEveryoneContainer: View // 所有人
    private lateinit var voiceCallMutualFollowContainer: View // 相互关注
    private lateinit var voiceCallCloseFunctionContainer: View // 关闭功能

    private lateinit var videoCallEveryoneContainer: View // 所有人
    private lateinit var videoCallMutualFollowContainer: View // 相互关注
    private lateinit var videoCallCloseFunctionContainer: View // 关闭功能

    /**
     * Read from the "BACK_ROUTER_PATH" intent extra; when it is null or empty, onBackPressed does
     * only the default back handling.
     */
    private var mBackRouterPath: String? = null // 跳转过来的源头界面

    companion object {
        const val OFF = 0
        const val ON = 1
    }

    /**
     * setListener and setView both use the lateinit views assigned here, so this must run before
     * them; reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun findView() {
        intent?.apply {
            mBackRouterPath = getStringExtra("BACK_ROUTER_PATH")
        }

        common_nav_rl = findViewById(R.id.common_nav_rl)
        txtTitle = findViewById(R.id.txtTitle)

        imEveryoneCB = findViewById(R.id.imEveryoneCB)
        imFriendsCB = findViewById(R.id.imFriendsCB)
        voiceCallEveryoneCB = findViewById(R.id.voiceCallEveryoneCB)
        voiceCallMutualFollowCB = findViewById(R.id.voiceCallMutualFollowCB)
        voiceCallCloseFunctionCB = findViewById(R.id.voiceCallCloseFunctionCB)
        videoCallEveryoneCB = findViewById(R.id.videoCallEveryoneCB)
        videoCallMutualFollowCB = findViewById(R.id.videoCallMutualFollowCB)
        videoCallCloseFunctionCB = findViewById(R.id.videoCallCloseFunctionCB)

        imChatEveryoneContainer = findViewById(R.id.imChatEveryoneContainer)
        imChatMutualFollowContainer = findViewById(R.id.imChatMutualFollowContainer)

        voiceCallEveryoneContainer = findViewById(R.id.voiceCallEveryoneContainer)
        voiceCallMutualFollowContainer = findViewById(R.id.voiceCallMutualFollowContainer)
        voiceCallCloseFunctionContainer = findViewById(R.id.voiceCallCloseFunctionContainer)

        videoCallEveryoneContainer = findViewById(R.id.videoCallEveryoneContainer)
        videoCallMutualFollowContainer = findViewById(R.id.videoCallMutualFollowContainer)
        videoCallCloseFunctionContainer = findViewById(R.id.videoCallCloseFunctionContainer)
    }

    /**
     * The reported value comes from imFriendsCB, which changes only after a confirmed server
     * update or a settings load. It is "2" when mutual follow is ticked and "1" otherwise,
     * including when the update failed.
     */
    override fun finish() {
        super.finish()

        if (isNewAction) {
            // 离开数据上报
            AnalyticsHelper.trackChatPmsLeaveSetPage(if (imFriendsCB.isChecked) "2" else "1")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Without a source path, nothing beyond the default back handling happens.
        if (TextUtils.isEmpty(mBackRouterPath)) return

        // If JMSettingActivity is in the app's activity stack, an event is posted for it to close
        // the sub-pages. Otherwise the code navigates to the source path with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance of that activity
        // forward instead of creating a new one.
        if (CoreApplication.gStack.hasActivity(JMSettingActivity::class.java)) {
            EventBus.post(CloseSettingSubPageEvent()) // 如果设置主页面存在，则关闭所有跳转进来的子界面
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(mBackRouterPath).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(this)
        }
    }

    /**
     * Each container maps to the (type, state) codes that setupSettingItems uses. A tap on the
     * option that is already ticked returns early with no dialog. Checkboxes are not changed here;
     * they change only in updateSetting after the server confirms.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                // 即时通讯
                R.id.imChatEveryoneContainer -> {
                    // 所有人
                    if (imEveryoneCB.isChecked) return

                    // update_im
                    showTurnOffCallFeatureConfirmDialog(1, 1)

                    // 所有人点击
                    AnalyticsHelper.trackChatPmsSelectAnyone()
                    isNewAction = true
                }
                R.id.imChatMutualFollowContainer -> {
                    // 相互关注
                    if (imFriendsCB.isChecked) return

                    // update_im
                    showTurnOffCallFeatureConfirmDialog(1, 2)

                    // 相互关注点击
                    AnalyticsHelper.trackChatPmsSelectFriends()
                    isNewAction = true
                }

                // 语音通话
                R.id.voiceCallEveryoneContainer -> {
                    // 所有人
                    if (voiceCallEveryoneCB.isChecked) return

                    // update_voice
                    showTurnOffCallFeatureConfirmDialog(2, 1)
                }
                // Voice and video taps send no analytics and leave isNewAction unchanged.
                R.id.voiceCallMutualFollowContainer -> {
                    // 相互关注
                    if (voiceCallMutualFollowCB.isChecked) return

                    // update_voice
                    showTurnOffCallFeatureConfirmDialog(2, 2)
                }
                R.id.voiceCallCloseFunctionContainer -> {
                    // 关闭功能
                    if (voiceCallCloseFunctionCB.isChecked) return

                    // update_voice
                    showTurnOffCallFeatureConfirmDialog(2, 3)
                }

                // 视频通话
                R.id.videoCallEveryoneContainer -> {
                    // 所有人
                    if (videoCallEveryoneCB.isChecked) return

                    // update_video
                    showTurnOffCallFeatureConfirmDialog(3, 1)
                }
                R.id.videoCallMutualFollowContainer -> {
                    // 相互关注
                    if (videoCallMutualFollowCB.isChecked) return

                    // update_video
                    showTurnOffCallFeatureConfirmDialog(3, 2)
                }
                R.id.videoCallCloseFunctionContainer -> {
                    // 关闭功能
                    if (videoCallCloseFunctionCB.isChecked) return

                    // update_video
                    showTurnOffCallFeatureConfirmDialog(3, 3)
                }
            }
        }
    }

    /**
     * Dismissing before super.onDestroy keeps the loading dialog from staying attached to a window
     * that is being torn down.
     */
    override fun onDestroy() {
        dismissLoading()
        mLoadingDialog = null

        super.onDestroy()
    }

    /**
     * Listeners go only on the containers, and none is set on the checkboxes here, so this class
     * sets their state only through setupSettingItems.
     */
    override fun setListener() {
        imChatEveryoneContainer.setOnClickListener(this)
        imChatMutualFollowContainer.setOnClickListener(this)

        voiceCallEveryoneContainer.setOnClickListener(this)
        voiceCallMutualFollowContainer.setOnClickListener(this)
        voiceCallCloseFunctionContainer.setOnClickListener(this)

        videoCallEveryoneContainer.setOnClickListener(this)
        videoCallMutualFollowContainer.setOnClickListener(this)
        videoCallCloseFunctionContainer.setOnClickListener(this)
    }

    override fun setView() {
        txtTitle.text = R.string.Disable_Chat.getString()

        StatusBarUtils.adjustTitleBar(this, common_nav_rl)
        StatusBarUtils.initStatusBar(this)

        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed. getOrNull turns a failed request into null, so a failure and an empty list
        // both take the cache path.
        lifecycleScope.launch {
            showLoading("")
            val settingItems = presenter.getSettingInfo().getOrNull()
            dismissLoading()
            if (!settingItems.isNullOrEmpty()) {
                for (item in settingItems) {
                    setupSettingItems(item.type, item.stat)
                }
            } else {
                // 服务端无数据时读取本地缓存数据
                val imSetting = SharedData.getInstance().getInt("SETTING_TYPE_1", 1)
                val voiceCallSetting = SharedData.getInstance().getInt("SETTING_TYPE_2", 1)
                val videoCallSetting = SharedData.getInstance().getInt("SETTING_TYPE_3", 1)
                setupSettingItems(1, imSetting)
                setupSettingItems(2, voiceCallSetting)
                setupSettingItems(3, videoCallSetting)
            }
        }
    }

    override fun createPresenter(): ChatPmsPresenter {
        return ChatPmsPresenter()
    }

    /**
     * cancelable takes effect only when the dialog is first created. Later calls only replace the
     * text and show the dialog if it is hidden.
     */
    private fun showLoading(loadingTxt: String, cancelable: Boolean = false) {
        if (mLoadingDialog == null) {
            mLoadingDialog = WHLoadingDialog(this, loadingTxt, cancelable)
        }
        mLoadingDialog?.apply {
            setLoadingText(loadingTxt)
            if (!isShowing()) {
                show()
            }
        }
    }

    private fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * 设置用
     * type
     * 1:即时通讯
     * 2:语音通话
     * 3:视频通话
     * state
     * 1:所有人
     * 2:相互关注
     * 3:关闭功能
     */
    private fun setupSettingItems(type: Int, state: Int) {
        // An unknown type is ignored. A state outside 1–3 unticks every box of that type. Type 1
        // has no close option, so state 3 for instant messaging leaves both of its boxes unticked.
        when (type) {
            1 -> {
                // 即时通讯
                imEveryoneCB.isChecked = (state == 1)
                imFriendsCB.isChecked = (state == 2)
            }
            2 -> {
                // 语音通话
                voiceCallEveryoneCB.isChecked = (state == 1)
                voiceCallMutualFollowCB.isChecked = (state == 2)
                voiceCallCloseFunctionCB.isChecked = (state == 3)
            }
            3 -> {
                // 视频通话
                videoCallEveryoneCB.isChecked = (state == 1)
                videoCallMutualFollowCB.isChecked = (state == 2)
                videoCallCloseFunctionCB.isChecked = (state == 3)
            }
        }
    }

    /**
     * Used for every option change, not only for switching a feature off. Cancel dismisses the
     * dialog, and confirm starts updateSetting with the same type and state.
     */
    private fun showTurnOffCallFeatureConfirmDialog(type: Int, state: Int) {
        val dialog = NoTitleTipDialog(this)
        dialog.apply {
            setHideCancel(false)
            setTextSure(ResourceUtils.getString(R.string.Define))
            setContent(ResourceUtils.getString(R.string.AreMouSureModify))
            setSureListener {
                // 更新服务端
                updateSetting(type, state)
            }
            setCancelListener {
                // 关闭弹框
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * The server write comes first, and the cache and checkboxes change only when the result is
     * non-null. On failure both stay as they were and a failure toast appears. For example, a
     * successful updateSetting(2, 3) stores SETTING_TYPE_2 = 3 and ticks only
     * voiceCallCloseFunctionCB.
     */
    private fun updateSetting(type: Int, state: Int) {
        lifecycleScope.launch {
            showLoading("")
            val data = presenter.updateSetting(type, state).getOrNull()
            dismissLoading()
            if (data != null) {
                // 本地立即更新数据
                SharedData.getInstance().putInt("SETTING_TYPE_$type", state)
                // 更新UI
                setupSettingItems(type, state)
            } else {
                ToastUtil.show(R.string.ToastPrompt_Failed)
            }
        }
    }

    /**
     * Takes the View parameter that click handlers receive and runs onBackPressed, including its
     * router and event logic.
     */
    fun back(view: View) = onBackPressed()

    /**
     * The layout must contain every view id looked up in findView, or findView fails when it
     * assigns the lateinit fields.
     */
    override fun getContentViewId(): Int = R.layout.user_activity_chatpms
}
