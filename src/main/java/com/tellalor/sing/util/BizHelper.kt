/*
 * Gathers call, permission, local IM message, room and text-view helpers in one singleton object.
 * The helpers read live state from ServiceLocator services and from SharedData preferences. The
 * anchor checks (isVideoAnchor, isAudioAnchor, isOne2OneAnchor) read the signed-in master profile
 * and decide how makeCall and onRefuseCall behave: callers are checked for fees, anchors skip the
 * fee checks and the refusal tips. makeCall reads call settings and gold, then either opens a call
 * screen through fakeCall without contacting the call service, or requests a real call and opens
 * the video or audio call activity with the returned channel data. Permission requests report back
 * through a Handler.Callback, with what = 1 on grant and what = 0 on denial.
 */
package com.tellalor.sing.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.model2.CallEndEvent
import callback.NoProgressCallback
import chat.ChatInputShownEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.app.widgets.dialog.CallTipsDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.AtTalkUser
import com.tellalor.sing.service.room.bean.JMRoomSettingBean
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.EndVirtualVCEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.widget.WHLoadingDialog
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import app.im.payload.ImPayloads
import app.log.Logger
import pb.nano.JmCallsvcExt
import app.net.request.CallSvcRequest
import router.Router
import app.service.ServiceLocator
import toast.ToastUtil
import java.lang.ref.WeakReference
import java.util.Locale

object BizHelper {
    const val TAG = "BizHelper"

    // 虚拟通话超时后结束通话
    private val vcTimeoutTask = Runnable {
        // Runs on the main thread once startTimeout's delay passes. Because it is one shared
        // Runnable instance, removeTimeout can cancel exactly what startTimeout posted.
        EventBus.post(EndVirtualVCEvent())
    }

    /**
     * Describes the target user for makeCall and fakeCall. id is used as the receiver id and as
     * the call-setting lookup key. name and icon fill the caller header of the call screen.
     * userPrivileges is forwarded as the USER_PRIVILEGES extra.
     */
    data class UserBean(
        val id: Long,
        val name: String,
        val icon: String,
        val userPrivileges: ArrayList<Int>
    )

    /**
     * 是否为1v1主播
     */
    fun isVideoAnchor(): Boolean {
        /**
         * A positive one2OneGuildId means video anchor. A missing session or profile makes the
         * value null, which falls back to 0 and gives false.
         */
        val flag =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.one2OneGuildId
        return (flag ?: 0) > 0
    }

    /**
     * 是否为1v1主播
     */
    fun isAudioAnchor(): Boolean {
        // Same rule as isVideoAnchor, applied to voiceGuildId.
        val flag =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.voiceGuildId
        return (flag ?: 0) > 0
    }

    /**
     * 是否为1v1主播：不区分音视频
     */
    fun isOne2OneAnchor(): Boolean {
        // The flag and both guild ids are read separately, each with a null fallback, so a missing
        // profile gives false.
        val flag =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.flag
        val id =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.one2OneGuildId
        val videoAnchor = (id ?: 0) > 0
        val audioAnchor =
            (ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.voiceGuildId
                ?: 0) > 0
        // Requires membership in at least one guild and bit 36 set in flag. The infix and binds
        // tighter than >, so the masked value is compared with zero. Example: voiceGuildId 5 with
        // flag = 1L shl 36 gives true; the same guild with flag 0 gives false.
        return (videoAnchor || audioAnchor) && (1L shl 36) and (flag ?: 0L) > 0
    }

    /**
     * Returns false for a null response. Non-anchors check their own free counts and anchors check
     * the other party's. A positive video or voice count is enough, so a voice-only free count
     * also returns true.
     */
    fun isShowFreeTips(res: JmCallsvcExt.CallSetting1V1Res?, isVideo: Boolean): Boolean {
        if (res == null) {
            return false
        }
        // 普通用户看自己的免费次数，主播看对方的免费次数
        return if (!isVideoAnchor() && !isAudioAnchor()) {
            res.myFreeCount > 0 || res.myVoiceFreeCount > 0
        }
        else {
            res.targetFreeCount > 0 || res.targetVoiceFreeCount > 0
        }
    }

    /**
     * A call counts as active when either floating call view is showing, or when the top
     * activity's class name contains VideoCallActivity or AudioCallActivity. With no top activity
     * the let block is skipped and the result is false, even if a float view is showing.
     */
    fun isCalling(): Boolean {
        return ActivityUtils.getTopActivity()?.let {
            VideoCallFloatView.isShowing() || AudioCallFloatView.isShowing() || it.localClassName.contains(
                "VideoCallActivity"
            ) || it.localClassName.contains("AudioCallActivity")
        } ?: false
    }

    /**
     * 是否主持人
     */
    fun isRoomAdmin(): Boolean {
        // True only when the current role code equals 20.
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.myRole
            .role == 20
    }

    /**
     * Property forms of getMyUid, getCurRoomPattern and getLang, as Kotlin callers read them.
     */
    val myUid: Long
        /**
         * The JvmName annotations rename the property getters. Without them, these getters would
         * compile to the same JVM signatures as getMyUid, getCurRoomPattern and getLang and clash
         * with them.
         */
        @JvmName("myUidValue") get() = getMyUid()

    val curRoomPattern: Int
        @JvmName("curRoomPatternValue") get() = getCurRoomPattern()

    val lang: String
        @JvmName("langValue") get() = getLang()

    @JvmStatic
    fun getMyUid(): Long {
        // Returns 0 when there is no session or master profile. sendRoomMsg and longClickAtUser
        // then work with uid 0.
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
    }

    fun getLang(): String {
        // Uses the stored CURRENT_LANGUAGE value. Only when none is stored does it fall back to
        // the device locale's language code.
        val language = SharedData.getInstance().getString(
                "CURRENT_LANGUAGE", Locale.getDefault().language
        )
        return language
    }

    @JvmStatic
    fun getChairStatus(): Int {
        // Reads pkStatus of the current room and logs it. switchRoomPattern copies the same field
        // as the charm status.
        val status =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.pkStatus
        Logger.debugMessage("getChairStatus status:$status")
        return status
    }

    fun startTimeout() {
        // Posts the shared task to run on the main thread after 20000 ms. If the virtual call ends
        // sooner, call removeTimeout, or EndVirtualVCEvent still fires.
        ThreadUtils.runOnUiThreadDelayed(vcTimeoutTask, 20000L)
    }

    fun removeTimeout() {
        // Works only because the same Runnable instance was posted. removeCallbacks drops every
        // pending post of that instance from the main handler.
        ThreadUtils.getMainHandler().removeCallbacks(vcTimeoutTask)
    }

    /**
     * 检测视频相关权限
     */
    fun reqCameraPms(callback: Handler.Callback) {
        // When the top activity is missing or is not a FragmentActivity, the method returns
        // without requesting anything and never calls the callback.
        val activity = ActivityUtils.getTopActivity()
        val act = activity as? FragmentActivity ?: return
        PermissionsHelp(act).request(Manifest.permission.CAMERA) {
            // On denial the callback gets what = 0. The dialog's button only opens this app's
            // details page in system settings, and a launch failure is just printed.
            if (!it) {
                NormalTipDialog(act).apply {
                    setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                    setContent(act.getString(R.string.Video_No_Camera_Pms))
                    setSureListener {
                        dismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts("package", act.packageName, null)
                        intent.data = uri
                        try {
                            act.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.show()
                // The callback fires right after the dialog is shown; it does not wait for the
                // user to press the button.
                callback.handleMessage(Message.obtain())
            }
            else {
                // With the camera granted, the microphone is checked next. On API 23+ with
                // RECORD_AUDIO already granted, it reports what = 1. Otherwise it chains to
                // reqAudioPms, which delivers the single final result. Below API 23 the check is
                // skipped and reqAudioPms always runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && act.checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val msg = Message.obtain()
                    msg.what = 1
                    callback.handleMessage(msg)
                }
                else {
                    reqAudioPms(callback)
                }
            }
        }
    }

    /**
     * Same flow as the camera branch, for RECORD_AUDIO alone. Denial shows a prompt that opens app
     * settings and reports what = 0; grant reports what = 1. With no FragmentActivity on top it
     * returns without a callback.
     */
    fun reqAudioPms(callback: Handler.Callback) {
        val activity = ActivityUtils.getTopActivity()
        val act = activity as? FragmentActivity ?: return
        PermissionsHelp(act).request(Manifest.permission.RECORD_AUDIO) {
            if (!it) {
                NormalTipDialog(act).apply {
                    setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                    setContent(act.getString(R.string.Video_No_Mic_Pms))
                    setSureListener {
                        dismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts("package", act.packageName, null)
                        intent.data = uri
                        try {
                            act.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.show()
                callback.handleMessage(Message.obtain())
            }
            else {
                val msg = Message.obtain()
                msg.what = 1
                callback.handleMessage(msg)
            }
        }
    }


    fun isMyself(userId: Long): Boolean {
        // Compares a nullable id with userId, so a missing profile gives false for every userId,
        // including 0.
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id == userId
    }

    /**
     * 插入本地系统消息
     */
    @JvmStatic
    fun sendLocalTips(text: String, fromUser: Long, toUser: Long): Boolean {
        // Builds a custom tips message from the text's UTF-8 bytes and inserts it locally. The
        // insert is asynchronous, and the method returns true as soon as the request is set up,
        // whatever the callback later reports.
        Logger.debugMessage("sendLocalSysMsg")
        var sndmsg: IMMessage? = null
        run {
            sndmsg = IMMessage.createCustom(
                text.toByteArray(), "TYPE_CUSTOM_MESSAGE_TIPS",
                null
            )
            sndmsg?.setSelfSummary(fromUser.toString())
            sndmsg?.setSummary(toUser.toString())
            sndmsg?.setPriority(100001)
            WhaleImSdk.getImService().insertLocalMessage(sndmsg!!, toUser.toString(), fromUser.toString())
                .setCallback(object : NoProgressCallback<IMMessage>() {
                    override fun onSuccess(message: IMMessage?) {
                        Logger.debugMessage("插入本地消息成功")
                        // On success the inserted message is wrapped in PendingMessageHolder and
                        // posted, so EventBus listeners receive it. Failures are only logged.
                        EventBus.post(ImPayloads.PendingMessageHolder(message))
                    }

                    override fun onError(code: Int, desc: String) {
                        Logger.debugMessage("插入本地消息失败")
                    }
                })
        }
        return true
    }

    /**
     * 发送本地消息
     */
    @JvmStatic
    fun sendLocalMsg(text: String, fromUser: Long, toUser: Long): Boolean {
        // Inserts a plain text message through insertLocalMessage. Like sendLocalTips, it returns
        // true before the asynchronous insert finishes.
        Logger.debugMessage("sendLocalMsg")
        var sndmsg: IMMessage? = null
        run {
            sndmsg = IMMessage.createText(text)
            sndmsg?.setSelfSummary(fromUser.toString())
            sndmsg?.setSummary(toUser.toString())
            WhaleImSdk.getImService().insertLocalMessage(sndmsg!!, fromUser.toString(), toUser.toString())
                .setCallback(object : NoProgressCallback<IMMessage>() {
                    override fun onSuccess(message: IMMessage?) {
                        Logger.debugMessage("插入本地消息成功")
                        EventBus.post(ImPayloads.PendingMessageHolder(message))
                    }

                    override fun onError(code: Int, desc: String) {
                        Logger.debugMessage("插入本地消息失败")
                    }
                })
        }
        return true
    }


    /**
     * 是否开启通话收费设置
     */
    @JvmStatic
    fun isAppNotInReview(): Boolean {
        // Reads CALL_FEE_SETTING_ON_OFF, which defaults to true when it was never written.
        // onRefuseCall shows call tips only while this is true.
        return SharedData.getInstance().getBoolean(
            "CALL_FEE_SETTING_ON_OFF",
            true
        )
    }

    /**
     * Opens a call screen with type 3, filled only with the target's display data. No call-service
     * request is made, so there is no channel, token or pay id. makeCall takes this path when the
     * caller cannot pay.
     */
    private fun fakeCall(callType: Int, bean: UserBean, callFee: Int) {
        Logger.info(
            TAG,
            "BizHelper fakeCall--> callType=${callType}, ${callTypeStr(callType)}"
        )
        val options = JMEventProfile.VCEventPushData()
        options.callerHeader = bean.icon
        options.callerName = bean.name
        options.receiverId = bean.id
        val data =
            JMEventProfile.ViewCallEvent(options)
        // Copies the privileges into a fresh list. A callType other than 1 or 2 builds the event
        // but opens nothing.
        val list = ArrayList<Int>()
        bean.userPrivileges?.forEach {
            list.add(it.toInt())
        }

        val activity = ActivityUtils.getTopActivity()
        if (callType == 1) {//视频通话
            Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity").withInt("type", 3)
                .withInt("callFee", callFee)
                .withObject("data", data)
                .withIntegerArrayList("USER_PRIVILEGES", list)
                .navigation(activity, 500)
        }
        else if (callType == 2) {//语音通话
            Router.getInstance().build("/home/whale/main/module/home/AudioCallActivity").withInt("type", 3)
                .withInt("callFee", callFee)
                .withObject("data", data)
                .withIntegerArrayList("USER_PRIVILEGES", list)
                .navigation(activity, 500)
        }

    }

    /**
     * 接听电话相关监听
     */
    fun onAcceptCall() {
        // Stores the first-call and first-accept times only while they are unset (0 or less), so
        // later calls keep the earliest timestamps. It then resets the refusal counter so that
        // onRefuseCall counts from zero again.
        val l = SharedData.getInstance().getLong("KEY_FIRST_CALL_TIME", 0)
        val ac = SharedData.getInstance().getLong("KEY_FIRST_ACCEPT_CALL_TIME", 0)
        if (l <= 0) {
            SharedData.getInstance()
                .putLong("KEY_FIRST_CALL_TIME", System.currentTimeMillis())
        }
        if (ac <= 0) {
            SharedData.getInstance()
                .putLong("KEY_FIRST_ACCEPT_CALL_TIME", System.currentTimeMillis())
        }
        //清除拒绝通话数
        SharedData.getInstance().putInt("KEY_REFUSE_CALL_COUNT", 0)
    }

    /**
     * 拒绝电话相关监听
     */
    fun onRefuseCall() {
        Logger.info(
            TAG,
            "onRefuseCall"
        )
        // Anchors are left out of first-call and refusal tracking entirely.
        if (isOne2OneAnchor()) {
            Logger.info(
                TAG,
                "onRefuseCall---当前用户为1v1主播"
            )
            return
        }
        var l = SharedData.getInstance().getLong("KEY_FIRST_CALL_TIME", 0)
        val ac = SharedData.getInstance().getLong("KEY_FIRST_ACCEPT_CALL_TIME", 0)
        // If no call time is stored yet, the tips dialog is shown once (only while fees are on),
        // and the time is stamped so this branch does not run again.
        if (l <= 0) {
            if (isAppNotInReview()) {
                CallTipsDialog.show()
            }
            SharedData.getInstance()
                .putLong("KEY_FIRST_CALL_TIME", System.currentTimeMillis())
        }
        // Refusals count only after at least one accepted call. Example: after one accept, three
        // refusals raise the count to 1, 2, 3, and the third shows the dialog. A fourth raises it
        // to 4 and shows nothing; only onAcceptCall brings it back to 0.
        if (ac > 0) {
            var refuseCount = SharedData.getInstance().getInt("KEY_REFUSE_CALL_COUNT", 0)
            refuseCount++
            Logger.info(
                TAG,
                "通话拒绝次数---refuseCallCount=${refuseCount}"
            )
            //接听一次电话且拒绝三次
            if (refuseCount == 3) {
                if (isAppNotInReview()) {
                    CallTipsDialog.show()
                }
            }
            SharedData.getInstance()
                .putInt("KEY_REFUSE_CALL_COUNT", refuseCount)
        }
    }

    private fun callTypeStr(callType: Int): String {
        // Any type other than 1 is logged as a voice call.
        return if (callType == 1) "拨打视频通话" else "拨打语音通话"
    }

    /**
     * 主动呼叫他人
     */
    suspend fun makeCall(userId: Long, callType: Int, bean: UserBean, requestFee: Int) {
        // Flow: confirm a usable profile, work out the fee for non-anchor callers, divert to
        // fakeCall if they cannot pay, then request the real call and open the matching call
        // screen.
        Logger.info(
            TAG,
            "BizHelper makeCall--> callType=${callType}, ${callTypeStr(callType)}"
        )
        var curUserId =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        val flag =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.flag
                ?: 0L

        // When the cached profile lacks a positive id or flag, the profile is fetched again. If
        // that yields nothing, a failure prompt is shown and the method stops. The fetched profile
        // is only checked, not used afterwards.
        if (!(curUserId > 0 && flag > 0)) {
            var toMasterProfile =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getProfileManager()
                    ?.asyncGetProfileKT(
                        8, curUserId
                    )?.getOrNull()
            if (toMasterProfile == null) {
                Prompt.showDefault(AppEnv.getString(R.string.AccountInfor_GetFailed))
                return
            }
        }
        var callFee = 0
        // Only non-anchor callers go through the fee checks. For anchors, callFee stays 0 and the
        // flow goes straight to the server call.
        if (!(isVideoAnchor() || isAudioAnchor())) {
            var res =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getProfileManager()
                    ?.callSetting(bean.id)?.getOrNull()
            var curUserGold =
                ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.gold
                    ?: 0L
            var mFreeCount: Int
            if (res != null) {
                mFreeCount = if (callType == 1) {
                    res.myFreeCount
                }
                else {
                    res.myVoiceFreeCount
                }
                callFee = if (callType == 1) {
                    res.targetCallFee
                }
                else {
                    res.targetVoiceCallFee
                }
                Logger.debug(
                    TAG,
                    "callFee=${callFee}"
                )
                // Gold is compared only when no free call is left. Example: a video call with
                // myFreeCount 0, targetCallFee 60 and gold 50 runs fakeCall with fee 60. With one
                // free call, or with 60 gold, it goes on to the real call.
                if (mFreeCount <= 0) {
                    if (curUserGold < callFee) {
                        fakeCall(callType, bean, callFee)
                        return
                    }
                }
            }
            else {
                //通话配置拉取失败
                if (curUserGold <= 0) {
                    // Without call settings the fee is unknown. Only gold of zero or less diverts
                    // to fakeCall, and callFee is still 0.
                    fakeCall(callType, bean, callFee)
                    return
                }
            }
        }

        var res =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getProfileManager()
                ?.makeCall(userId, callType, requestFee)
        // When no call payload comes back, the failure's message is shown as a toast and nothing
        // opens.
        if (res?.getOrNull() == null) {
            ToastUtil.show((res as Ret.Failure<JmCallsvcExt.CallOther1V1Res>).errorMessage)
            return
        }
        val data = res.getOrNull()!!
        // The server response supplies channel, cFrom, payId, incomeId, appId and token. bean
        // supplies the header shown on screen. The type extra 0 here differs from fakeCall's 3.
        val options = JMEventProfile.VCEventPushData()
        options.channel = data.channel
        options.callerHeader = bean.icon
        options.callerName = bean.name
        options.receiverId = bean.id
        options.from = data.cFrom
        options.payId = data.payId
        options.incomeId = data.incomeId
        val events = JMEventProfile.ViewCallEvent(options)
        events.appId = data.appId
        events.token = data.token
        val activity = ActivityUtils.getTopActivity()
        val room = data.channel
        if (callType == 1) {
            val videoCallRouter =
                Router.getInstance().build("/home/whale/main/module/home/VideoCallActivity").withInt("type", 0)
                    .withInt("callFee", callFee)
                    .withObject("data", events)
                    .withIntegerArrayList("USER_PRIVILEGES", bean.userPrivileges)
            videoCallRouter.navigation(activity)
            /*
            * 常规流程埋点： 用户发起视频|语音通话
            * */
            AnalyticsHelper.trackSendVideoCall(room, userId)
            // For either call type, the screen is opened, the matching analytics event is tracked,
            // and then CallEndEvent(true) is posted.
            EventBus.post(CallEndEvent(true))
        }
        else if (callType == 2) {
            Router.getInstance().build("/home/whale/main/module/home/AudioCallActivity").withInt("type", 0)
                .withInt("callFee", callFee)
                .withObject("data", events)
                .withIntegerArrayList("USER_PRIVILEGES", bean.userPrivileges)
                .navigation(activity)

            /*
           * 常规流程埋点： 用户发起视频|语音通话
           * */
            AnalyticsHelper.trackSendAudioCall(room, userId)
            EventBus.post(CallEndEvent(true))
        }
    }

    /**
     * 1v1虚拟通话上报
     */
    fun reportVirtualCall(data: JMEventProfile.VCEventPushData, result: Int) {
        // Sends the virtual call result code for data.callId. The outcome is only logged, and
        // nothing is returned to the caller.
        val req = JmCallsvcExt.VirtualVideoCall1V1Req()
        req.result = result
        req.callId = data.callId.toInt()
        (object : CallSvcRequest.VirtualVideoCall1V1Request(req) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                error.printStackTrace()
                Logger.errorMessage("reportVirtualVideoCall fail :  $error")
            }

            override fun onResponse(res: JmCallsvcExt.VirtualVideoCall1V1Res?, flag: Boolean) {
                super.onResponse(res, flag)
                Logger.debugMessage("reportVirtualVideoCall sud")
            }
        }).execute()
    }


    /**
     * 当前房间模式
     */
    @JvmStatic
    fun getCurRoomPattern(): Int {
        // The room pattern is read from the room's seatCount.
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo
            .seatCount
    }

    /**
     * 切换房间模式
     */
    fun switchRoomPattern(pattern: Int = 1, callback: Handler.Callback? = null) {
        // Copies the other settings from the current room info, field by field as listed, so that
        // the settings bean differs from the room only in roomPattern. The callback may be null;
        // the default pattern is 1.
        val roomInfo = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo

        val roomName = roomInfo.ownerName
        val roomPsw = roomInfo.roomTitle
        val roomGreeting = roomInfo.description
        val roomVoiceMode = roomInfo.roomCategory
        val roomCharmStatus = roomInfo.pkStatus
        val mBean = JMRoomSettingBean()
        mBean.setRoomName(roomName).setRoomPsw(roomPsw).setRoomGreeting(roomGreeting)
            .setRoomVoiceMode(roomVoiceMode).setRoomCharmStatus(roomCharmStatus)
        mBean.roomPattern = pattern
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.updateRoomSetting(
                mBean,
                callback,
            )
    }

    /**
     * Sends a type 1 talk message with an empty JMTalkBean. The default sender is the current uid,
     * which is 0 without a profile. Any exception is printed and swallowed.
     */
    fun sendRoomMsg(content: String, userId: Long = getMyUid()) {
        try {
            val message = JMTalkMessage(userId)
            val bean = JMTalkBean()
            message.content = content
            message.data = bean
            message.type = 1
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl
                .sendTalkMessage(message)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmOverloads
    fun showLoading(s: String? = AppEnv.getString(R.string.loading)): WHLoadingDialog? {
        val cxt = ActivityUtils.getTopActivity()
        return showLoading(cxt, s, true)
    }

    @JvmOverloads
    fun showLoading(
            context: Context,
            s: String? = AppEnv.getString(R.string.loading),
            b1: Boolean? = true,
    ): WHLoadingDialog? {
        // A finishing Activity maps to null, so nothing is shown and null is returned. A null s or
        // b1 makes the !! throw inside the try, which also ends in null. The WeakReference is read
        // at once, so it holds nothing afterwards.
        try {
            return WeakReference(context.takeIf { it !is Activity || !it.isFinishing }).get()
                ?.let {
                    WHLoadingDialog(
                            it, s!!, b1!!
                    ).apply {
                                setLoadingText(s)
                            }
                            .apply {
                                show()
                            }
                }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Null is returned when no dialog was shown.
        return null
    }

    /**
     * 显示充值弹窗
     */
    fun showRechargeDlg(callType: Int): Boolean {
        // The top activity is cast inside the try, so a missing activity or another activity type
        // ends in the load_failed prompt. True is returned in every case.
        try {
            val act = ActivityUtils.getTopActivity()
            RouterManager.chargeDialog(act as FragmentActivity, true, callType)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            Prompt.showDefault(AppEnv.getString(R.string.load_failed))
        }
        return true
    }

    /**
     * 输入框字数提示
     */
    fun listenEditCountTips(
            edit: EditText,
            tvTips: TextView,
            max: Int,
            tvEnable: TextView? = null,
            normalColor: Int = Color.BLACK,
            disableColor: Int = Color.GRAY,
    ) {
        // Draws the counter once for the current text, then again after each edit. At or above
        // max, the count is red and /max is grey; below max, the whole count/max is grey. Example:
        // max 20 with 20 characters shows a red 20 and a grey /20. Input past max is not blocked.
        var span = com.blankj.utilcode.util.SpanUtils.with(tvTips)
        if (edit.text.length >= max) {
            span.append(edit.text.length.toString()).setForegroundColor(Color.RED)
                    .append("/$max").setForegroundColor(Color.parseColor("#C8C9CD"))
        } else {
            span.append("${edit.text.length}/$max").setForegroundColor(Color.parseColor("#C8C9CD"))
        }
        span.create()
        // tvEnable, when given, gets normalColor for non-empty text and disableColor for empty
        // text. Each call adds another watcher to the field.
        if (edit.text.isNotEmpty()) {
            tvEnable?.setTextColor(normalColor)
        } else {
            tvEnable?.setTextColor(disableColor)
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                span = com.blankj.utilcode.util.SpanUtils.with(tvTips)
                if (editable!!.length >= max) {
                    span.append(editable.length.toString()).setForegroundColor(Color.RED)
                            .append("/$max").setForegroundColor(Color.parseColor("#C8C9CD"))
                } else {
                    span.append("${editable.length}/$max").setForegroundColor(Color.parseColor("#C8C9CD"))
                }
                span.create()
                if (editable.isNotEmpty()) {
                    tvEnable?.setTextColor(normalColor)
                } else {
                    tvEnable?.setTextColor(disableColor)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 添加@圈点管理
     */
    fun longClickAtUser(
            tvContent: View?,
            userId: Long,
            userName: String,
    ) {
        // Returns before setting any listener when the target is the current user.
        if (userId == getMyUid()) {
            return
        }
        // A long press opens the room chat input with mode 0 and the target as an AtTalkUser under
        // atUserData, then posts ChatInputShownEvent. Returning true consumes the press even when
        // no FragmentActivity is on top.
        tvContent?.setOnLongClickListener {
            var topActivity = ActivityUtils.getTopActivity()
            if (topActivity is FragmentActivity) {
                var inputModeBundle = Bundle()
                inputModeBundle.putInt(
                        "ROOM_CHAT_INPUT_MODE",
                        0
                )
                var atTalkUser = AtTalkUser(userId, userName)
                inputModeBundle.putSerializable(
                        "atUserData", atTalkUser
                )
                RouterManager.roomChatInputDialog(topActivity, inputModeBundle)
                EventBus.post(ChatInputShownEvent())
            }
            true
        }
    }

    /**
     * 是否为房主
     */
    fun isMeRoomOwner(): Boolean {
        // Reads the isOwner flag of the current role; isRoomAdmin reads the role code instead.
        val roomInfo = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.myRole
        return roomInfo.isOwner
    }

    /**
     * 显示聊天文本
     */
    fun setTalkMsg(view: TextView?, msg: JMTalkMessage?) {
        (msg ?: return).also { message ->
            (message.data ?: return).also { data ->
                (message.content ?: return).also { str ->
                    (view ?: return).also { v ->
                        if (data.contentType != "ait") {
                            // A null msg, data, content or view returns earlier without touching
                            // the view. A content type other than ait shows the raw content.
                            view.text = message.content
                            return
                        }
                        val atPlayers = data.atPlayers
                        if (atPlayers == null || atPlayers.size < 1) {
                            view.text = message.content
                            return
                        }

                        // Only the first @-target counts, and only when it matches the current
                        // user's id; mentions of anyone else stay unstyled.
                        val atUserId = atPlayers[0]?.pID
                        val myUid =
                            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                        if (atUserId == null || atUserId != myUid) {
                            view.text = message.content
                            return
                        }

                        // Styles only the first occurrence of @nick. Example: content "hi @Ann ok"
                        // with nick Ann gives start 3 and end 7.
                        val nickname = "@${data.atPlayers[0].nick}"

                        if (!str.contains(nickname)) {
                            view.text = message.content
                            return
                        }

                        val start = str.indexOf(nickname)
                        val end = start + nickname.length
                        val spu = com.blankj.utilcode.util.SpanUtils.with(view)
                        // At start 0, only the mention is appended and coloured. Otherwise the
                        // prefix is appended first and then the mention; setForegroundColor styles
                        // only the last appended piece.
                        if (start <= 0) {
                            spu.append(str.substring(0, end))
                                    .setForegroundColor(Color.parseColor("#FFAE13"))
                        } else {
                            spu.append(str.substring(0, start))
                                    .append(str.substring(start, end))
                                    .setForegroundColor(Color.parseColor("#FFAE13"))
                        }

                        // The rest after the mention is appended with one extra leading space, so
                        // "hi @Ann ok" shows as "hi @Ann" followed by two spaces and "ok".
                        if (end < (str.length)) {
                            spu.append(" ${str.substring(end)}")
                        }
                        spu.create()
                    }
                }
            }
        }
    }

}
