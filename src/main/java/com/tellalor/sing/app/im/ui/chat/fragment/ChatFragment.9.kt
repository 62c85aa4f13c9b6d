package com.tellalor.sing.app.im.ui.chat.fragment

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.account.IUserProfile
import app.display2.MmkvPrefs
import app.init.AppEnv
import app.log.Logger
import service.ServiceLocator
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.toast
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.popup.FreeCallTipsPopupWindow
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.widget.ImVoiceRecordView
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import router.Router
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref
import tips.ToastUtil
import kotlinx.coroutines.launch
import org.json.JSONException
import pb.nano.JmBillExt
import pb.nano.JmCallsvcExt

class ChatFragment() : BaseFragment(), JTEmojiVisibilityListener, ChatView {
    private var mFreeTipsPopupWindow: FreeCallTipsPopupWindow? = null
    private var mVoiceRecordView: ImVoiceRecordView? = null
    private var mTextInput: ChatInputLayout? = null
    private var mSendVoiceTipsContainer: FrameLayout? = null
    private lateinit var mHandler: Handler
    private lateinit var mHideFreeCallTipTask: Runnable
    private lateinit var mHideSendVoiceTipsTask: Runnable
    private var mPaused = false
    private var mPendingShowPaymentLimitDialog = false

    @JvmField
    public var mFriendBean : JMFriendBean? = null
    var mViewModel: ChatFragmentViewModel? = null
    private var isShowInRoomDialog = false
    private var roomStatusContainer: LinearLayout? = null
    private var roomStatusSVGA: CHSVGAImageView? = null
    private var sexIv: ImageView? = null

    private var onlineStatusContainer: LinearLayout? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    private var callType = 0
    /**
     * Showing is deferred while paused: the request is only recorded in
     * mPendingShowPaymentLimitDialog and the dialog is not created. Without a friend bean nothing
     * is shown or recorded.
     */
    fun showPaymentLimitDialog(limitType: Int) {
        val friendBean = mFriendBean ?: return
        if (mPaused) {
            mPendingShowPaymentLimitDialog = true
            return
        }

        mPendingShowPaymentLimitDialog = false
        val dialog = SendGiftsUnlockChatDialog.newInstance(friendBean.id, limitType, isShowInRoomDialog)
        // Not cancelable, so back or an outside touch cannot dismiss it; only the dialog itself
        // can close it.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "SendGiftsUnlockChatDialog")
        AnalyticsHelper.trackPaymentLimitDialogExpose()
    }
    fun showPlayerInfo(response: JmBillExt.JmGetBillPlayerRes) {
        val data = response.player
        // The sex icon is set only for a player with at least one skill and status 1; sex values
        // other than 1 or 2 leave the current icon in place.
        if (data != null && data.skillInfos.size != 0 && data.status == 1) {
            when (data.sex) {
                1 -> sexIv?.setImageResource(R.drawable.skin_ic_dark_boy)
                2 -> sexIv?.setImageResource(R.drawable.skin_ic_dark_girl)
            }
        }
    }

    override fun showVoiceRecordTips(show: Boolean) {
        mSendVoiceTipsContainer?.apply {
            if (show) {
                visibility = View.VISIBLE
                // The tips hide themselves after 3 seconds.
                postDelayed(mHideSendVoiceTipsTask, 3000L)
            } else {
                visibility = View.GONE
                // Removing the pending hide task keeps an earlier timer from firing after a later
                // show.
                removeCallbacks(mHideSendVoiceTipsTask)
            }
            dismissFreeCallTipsPopup()
        }
    }
    override fun showVoiceRecordView() {
        dismissFreeCallTipsPopup()
        // Recording is refused while a call is running inside the room dialog.
        if (isShowInRoomDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        mVoiceRecordView?.visibility = View.VISIBLE
        mVoiceRecordView?.tryStartRecordVoice()
    }
    override fun updateMessage(message: IMMessage?) {
        Logger.debug("ChatFragment", "updateMessage")
        if (message != null) {
            // Matches on sender, not on message identity, so only the first item from that sender
            // is updated.
            val data = adapter.allItemData.firstOrNull { it is JMTMessage && it.message.sender == message.sender }
            val it = Ref.ObjectRef<Any?>()
            it.element = data
            if (data != null && data is JMTMessage) {
                data.updateMessage(message)
                runOnUi {
                    // The index is looked up on the UI thread, when the notify runs, not when the
                    // item was updated.
                    adapter.notifyItemChanged(adapter.allItemData.indexOf(it.element))
                }
            }
        }
    }

    
    override fun updateUserInfoView(userProfile: IUserProfile?) {
        Logger.debug("ChatFragment", "updateUserInfoView")
        userProfile?.let { userProfile ->
            this.roomStatusContainer?.visibility = if (userProfile.roomId > 0) View.VISIBLE else View.GONE
            this.onlineStatusContainer?.visibility = if (!userProfile.isOnline || userProfile.roomId > 0) View.GONE else View.VISIBLE

            if (userProfile.roomId > 0) {
                loadAnimation(this.roomStatusSVGA)
            }
            roomStatusContainer?.setOnClickListener { view ->
                onRoomStatusClick(this, userProfile, view)
            }

            lifecycleScope.launch {
                val friendBean = mFriendBean
                // Without a friend bean the call config is not requested and the call buttons keep
                // their current state.
                if (friendBean == null) {
                    return@launch
                }
                val result = mViewModel?.getCallConfig(friendBean.id)
                // A failed or missing config leaves the buttons and the tips popup unchanged.
                result?.getOrNull()?.let{ setting ->
                    MmkvPrefs.putInt("VIDEO_CALL_LOST_CONNECT_TIME_OUT", setting.offlineCloseSec)
                    val canCall = setting.enableVideo || setting.enableVoice
                    Logger.debug("ChatFragment", "it.enableVideo=${setting.enableVideo}, it.enableVoice=${setting.enableVoice} ")
                    mTextInput?.showCallBtn(setting.enableVideo, setting.enableVoice)
                    if (canCall) {
                        if (BizHelper.isShowFreeTips(setting, false)) {
                            showFreeCallTipsPopup()
                            // The free-call tip hides itself after 10 seconds.
                            mHandler.postDelayed(mHideFreeCallTipTask, 10000L)
                        }
                    } else {
                        dismissFreeCallTipsPopup()
                    }
                }
            }
        }
    }


    @Throws(JSONException::class)
    fun videoChat() {
        if (this.isShowInRoomDialog) {
            AnalyticsHelper.trackClickVideoCallBtn("房间-私聊页")
        } else {
            AnalyticsHelper.trackClickVideoCallBtn("IM-私聊页")
        }
        // callType is reset to 0 before the in-call check, so it changes even when the call is
        // refused.
        callType = 0
        if (isShowInRoomDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        requestVideoAudioPermission()
    }
    private fun sendReplyGreet() {
        val data = adapter.allItemData
        if (data.isNotEmpty()) {
            data.forEach {
                if (it is JMCustomMessage) {
                    val greetBean = it.greetBean
                    // A reply is sent for every greet message not from this user, so repeated
                    // greets send repeated replies.
                    if (greetBean != null && greetBean.roomId != getUserId()) {
                        sendReplyGreet(greetBean.roomId)
                    }
                }
            }
        }
    }
    private fun audioCall(targetId: Long) {
        lifecycleScope.launch {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            val masterId = userSession?.masterProfile?.id ?: 0L
            val masterFlag = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.flag ?: 0L
            // A missing id or flag needs a profile fetch; if that fetch fails the call is aborted
            // with a prompt.
            if (masterId <= 0 || masterFlag <= 0) {
                val data = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfileKT(8, masterId)?.getOrNull()
                if (data == null) {
                    Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                    return@launch
                }
            }

            // Audio anchors skip the balance check.
            if (!BizHelper.isAudioAnchor()) {
                val ret2 = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(0)?.getOrNull()
                val gold = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.gold
                if (ret2 != null) {
                    // With no free voice calls left, the gold must cover voiceCallFee; for
                    // example, 50 gold against a fee of 60 takes the fakeAudio path.
                    if (ret2.myVoiceFreeCount <= 0 && (gold ?: 0L) < ret2.voiceCallFee) {
                        fakeAudio()
                        return@launch
                    }
                } else if ((gold ?: 0L) <= 0) {
                    fakeAudio()
                    return@launch
                }
            }

            // 2 = audio call
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.makeCall(targetId, 2)
            if (ret?.getOrNull() == null) {
                this@launch.toast((ret as Ret.Failure<*>).getErrorMessage())
            } else {
                val data = ret?.getOrNull() ?: return@launch
                val bean = mFriendBean ?: return@launch
                val vcEventPushData = JMEventProfile.VCEventPushData()
                vcEventPushData.channel = data.channel
                vcEventPushData.setCallerHeader(bean.iconPath)
                vcEventPushData.setCallerName(bean.name)
                vcEventPushData.setReceiverId(bean.id)
                vcEventPushData.from = data.cFrom
                vcEventPushData.payId = data.payId
                vcEventPushData.incomeId = data.incomeId
                val viewCallEvent = JMEventProfile.ViewCallEvent(vcEventPushData)
                viewCallEvent.appId = data.appId
                viewCallEvent.token = data.token
                val intArrayList = arrayListOf<Int>()
                val source = bean.usersPrivilegeIds
                // Privilege ids are passed to the call screen as Ints; with no ids an empty list
                // is sent.
                if (source != null) {
                    source.forEach {
                        intArrayList.add(it.toInt())
                    }
                }
                Router.getInstance().build("/home/whale/main/module/home/AudioCallActivity").withInt("type", 0)
                        .withSerializable("data", viewCallEvent)
                        .withIntegerArrayList("USER_PRIVILEGES", intArrayList)
                        .navigate(this@ChatFragment.activity)
                AnalyticsHelper.trackSendAudioCall(data.channel, bean.id)
            }

        }
    }
    private fun dismissFreeCallTipsPopup() {
        mFreeTipsPopupWindow?.dismiss()
    }
}
