package com.tellalor.sing.app.audiocall

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.display2.MmkvPrefs
import app.im.ImContext
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.log.Logger
import app.model2.AmountHolder
import app.model2.AssetsMoneyHolder
import userevent.ReloginEvent
import app.service.ServiceLocator
import callback.NoProgressCallback
import mvp.BasePresenter
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.renvovia.basic.Ret
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.bean.ImVideoCallBean
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.InRoomCallAcceptedEvent
import com.tellalor.sing.service.room.basicmgr.RoomLeaveSuccessEvent
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.EndVirtualVCEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.VideoCallManager
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import imcallback.ImSendCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmAssetsExt
import pb.nano.JmCallsvcExt

class AudioCallPresenter : BasePresenter<IAudioCall>() {
    private var mCallerId: Long = 0
    private var mReceiverId: Long = 0
    private var mPayId: Long = 0
    private var mInsufficientGoldMsgShown = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private val mConnectionTimeoutTask: Runnable = Runnable { onLostConnection() }

    private fun onLostConnection() {
        Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onLostConnection()")
        Prompt.showDefault(AppEnv.getString(R.string.OtherNoNetwork_EndCall))
        var endTime = getView()?.getCallDuration() ?: ""
        if (TextUtils.isEmpty(endTime)) {
            endTime = AppEnv.getString(R.string.Video_Cancelled)
        }
        videoCallEnded(endTime)
        getView()?.finishCall()
    }

    private fun sendVideoCallRemoteMessage(
            content: String,
            receiverId: Long,
            callerId: Long
    ) {
        val message = ImVideoCallBean(
                1,
                true,
                receiverId.toString(),
                callerId.toString(),
                content
        )
        val result = Gson().toJson(message)
        val customMessage = IMMessage.createCustom(result.toByteArray(), "CUSTOM_MESSAGE_VOICE_CALL", null)
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.sender.sendTextMessage(
                receiverId.toString(),
                customMessage,
                object : ImSendCallback {
                    override fun onSuccess(message: IMMessage) {
                        Logger.info(TAG_VOICE_CALL, "WOOHOO_IM---发送视频通话IM消息成功")
                        EventBus.post(ImPayloads.RecalledMessageHolder(message))
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        Logger.info(TAG_VOICE_CALL, "WOOHOO_IM---发送视频通话IM消息失败:$errMsg")
                    }

                    override fun onSendBefore(message: IMMessage?) {
                    }
                }
        )
    }

    /**
     * 显示余额不足
     */
    fun showInsufficientGoldMsg() {
        if (!mInsufficientGoldMsgShown) {
            mInsufficientGoldMsgShown = true
            Prompt.showDefault(AppEnv.getString(R.string.Video_Low_Coin_Over))
        }
    }

    /**
     * 发送视频通话结束IM消息
     */
    private fun videoCallEnded(endTime: String) {
        val senderId: Long
        val receiverId: Long
        if (mCallerId > 0) {
            senderId = getCurrentUID()
            receiverId = mCallerId
        } else if (mReceiverId > 0) {
            senderId = mReceiverId
            receiverId = getCurrentUID()
        } else {
            senderId = 0
            receiverId = 0
        }
        sendVideoCallLocalMessage(
                endTime,
                senderId,
                receiverId
        )
    }

    /**
     * 接受通话
     */
    fun acceptCall(channel: String) {
        BizHelper.onAcceptCall()
        VideoCallManager.stopPlayRinging()
        
        GlobalScope.launch {
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.acceptCall(
                    channel,
                    2
            )
            val data = ret?.getOrNull()
            if (data == null) {
                ToastUtils.showLong(
                        CoreValue.application,
                        (ret as Ret.Failure<JmCallsvcExt.AcceptCall1V1Res>).errorMessage
                )
                if (ret.errorCode == 71006) { // 金币不足
                    getView()?.onInsufficientGoldWhenAcceptCall()
                    runOnUi {
                        getView()?.acceptCallFail()
                    }
                } else {
                    endCall(channel, 0)
                }
            } else {
                ret?.getOrNull()?.let { response ->
                    runOnUi {
                        val roomInfo = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo
                        if (roomInfo.roomId > 0) {
                            EventBus.post(InRoomCallAcceptedEvent())
                        }
                        getView()?.acceptCallSud(response)
                    }

                }
            }
        }
        
    }

    fun endCall(channel: String, type: Int = 0) {
        GlobalScope.launch {
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callEnd(
                    channel,
                    2
            )
            val data = ret?.getOrNull()
            if (data == null) {
                Prompt.showDefault((ret as Ret.Failure<JmCallsvcExt.OverThisCall1V1Res>).errorMessage)
            } else {
                if (type == 0)
                    Prompt.showDefault(AppEnv.getString(R.string.Video_Cancelled))
                else if (type == 2)
                    showInsufficientGoldMsg()
                else
                    Prompt.showDefault(AppEnv.getString(R.string.Video_HungUp))
            }
            ThreadUtils.runOnUiThreadDelayed(Runnable {
                getView()?.finishCall()
            }, 2000L)
        }
    }

    /**
     * 刷新通话卡片配置
     */
    fun getCallConfig(callUid: Long) {
        GlobalScope.launch {
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(
                    callUid
            )

            val data = ret?.getOrNull()
            if (data == null) {
                Prompt.showDefault((ret as Ret.Failure<JmCallsvcExt.CallSetting1V1Res>).errorMessage)
            } else {
                println("jdoe-getCallConfig ${ret?.getOrNull()}")


                runOnUi {
                    getView()?.getCallConfigSud(ret?.getOrNull()!!)
                }
            }
        }
    }

    fun onAttached() {
        EventBus.register(this)
    }
    
    fun onDetached() {
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChange(curmoney: AssetsMoneyHolder) {
        Logger.debug(TAG_VOICE_CALL, "收到金币变动消息，curmoney:" + curmoney.money)
        getView()?.onMoneyChange(curmoney)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: AssetsEvents.GoldEvent?) {
        if (event == null) {
            return
        }
        Logger.debug(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---收到金币变动消息，changeGold:" + event.gold)
        val money = JmAssetsExt.JmAssetsMoney()
        money.gold = event.gold
        getView()?.onMoneyChange(AssetsMoneyHolder(money))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoCallBeginCost(event: JMEventProfile.ViewCallBeginCostEvent) {
        getView()?.videoCallBeginCost(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallBegin(event: JMEventProfile.ViewCallBeginEvent) {
        getView()?.videoCallBegin(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowQuickReChargeViewEvent(event: AmountHolder) {
        getView()?.showRechargeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioCallGiftAnimEvent(event: OperationResult.GiftAnimShowEvent) {
        val giftAnimBean = event.animBean
        giftAnimBean?.let {
            getView()?.addGift(it.giftIconUrl, it.giftName, it.senderIconUrl, it.giftNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLeaveSuccess(event: RoomLeaveSuccessEvent) {
        getView()?.onRoomLeaveSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelogin(marker: ReloginEvent?) {
        Logger.debug(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---收到退出登录消息")
        //检测当前是否有视频通话正在进行，有则结束
        var endTime = getView()?.getCallDuration() ?: ""
        if (TextUtils.isEmpty(endTime)) {
            endTime = AppEnv.getString(R.string.Video_Cancelled)
        }
        videoCallEnded(endTime)
        getView()?.finishCall()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndVirtualVCEvent(event: EndVirtualVCEvent) {
        getView()?.endVirtualVCEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChange(event: JMEventProfile.NetworkEvent) {
        if (event.status == 0) {
            var interval = MmkvPrefs.getInt2("VIDEO_CALL_LOST_CONNECT_TIME_OUT", 0)
            if (interval <= 0) {
                interval = 8
            }
            Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---NetworkChange:DISCONNECTED,timeoutSec=$interval")
            mHandler.postDelayed(mConnectionTimeoutTask, interval * 1000L)
        } else {
            Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---NetworkChange:CONNECTED")
            mHandler.removeCallbacks(mConnectionTimeoutTask)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mHandler.removeCallbacks(mConnectionTimeoutTask)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallPay(event: JMEventProfile.ViewCallPayEvent) {
        getView()?.onVideoCallPay(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallEnd(eventData: JMEventProfile.ViewCallEndEvent) {
        Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallEnd " + eventData.data.receiverId + ", " + eventData.data.callerId + ",payId=" + eventData.data.payId + ", exitReason:" + eventData.data.exitReason)
        var endTime = ""
        when (eventData.data.exitReason) {
            2 -> {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallEnd:OR_TIMEOUT")
                if (mCallerId > 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_AutomaticCancelled))
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_OtherAutomaticCancelled))
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(
                            AppEnv.getString(R.string.Video_NoAnswer),
                            getCurrentUID(),
                            mCallerId
                    )
                } else if (mReceiverId > 0) {
                    eventData.data?.channel?.let {
                        AnalyticsHelper.trackAudioCallEnd(
                            "20s无人接听自动取消", it)
                    }
                    sendVideoCallLocalMessage(
                            AppEnv.getString(R.string.Video_NoAnswer),
                            mReceiverId,
                            getCurrentUID()
                    )
                }
            }
            1 -> {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallEnd:OR_NOT_ENOUGH_GOLD")
                if (mPayId == getCurrentUID()) {
                    showInsufficientGoldMsg()
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_Ta_Low_Coin_Over))
                }
                endTime = getView()?.getCallDuration(eventData.data) ?: ""
                if (endTime == "") {
                    endTime = AppEnv.getString(R.string.Video_Cancelled)
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(endTime, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(endTime, mReceiverId, getCurrentUID())
                }
            }
            4 -> {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallEnd:OR_DISCONNECT")
                Prompt.showDefault(AppEnv.getString(R.string.NoNetwork_EndCall))
                endTime = getView()?.getCallDuration(eventData.data) ?: ""
                if (endTime == "") {
                    endTime = AppEnv.getString(R.string.Video_Cancelled)
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(endTime, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(endTime, mReceiverId, getCurrentUID())
                }
                eventData.data?.channel?.let {
                    AnalyticsHelper.trackAudioCallEnd(
                        "掉线，自动结束", it)
                }
            }

            3 -> {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallEnd:OR_NORMAL_OVER")
              if (!BizHelper.isMyself(eventData.data.callerId)){
                  if (eventData.data.calling) {
                      Prompt.showDefault(AppEnv.getString(R.string.Video_OtherHungUp))
                  } else {
                      Prompt.showDefault(AppEnv.getString(R.string.Video_OtherCancelled))
                  }
              }
                endTime = getView()?.getCallDuration(eventData.data) ?: ""
                if (endTime == "") {
                    endTime = AppEnv.getString(R.string.Video_Cancelled)
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(endTime, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(endTime, mReceiverId, getCurrentUID())
                }
            }
        }
        getView()?.finishCall(eventData)
    }

    /**
     * 对方取消拒绝通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallRefuse(eventData: JMEventProfile.ViewCallRefuseEvent) {
        Prompt.showDefault(AppEnv.getString(R.string.Video_OtherRejected))
        Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---onViewCallRefuse receiverId=" + eventData.data.receiverId + ", callerId=" + eventData.data.callerId)
        val endTime = AppEnv.getString(R.string.Video_Rejected)
        sendVideoCallLocalMessage(
                endTime,
                mReceiverId,
                getCurrentUID()
        )
        getView()?.finishCall()
    }

    fun refuseCall(channel: String) {
        BizHelper.onRefuseCall()
        val endTime = AppEnv.getString(R.string.Video_Rejected)
        sendVideoCallLocalMessage(
                endTime,
                getCurrentUID(),
                mCallerId
        )
        GlobalScope.launch {
            val ret = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.refuseCall(
                    channel,
                    2
            )
            val data = ret?.getOrNull()
            if (data == null) {
                Prompt.showDefault((ret as Ret.Failure<JmCallsvcExt.RefuseCall1V1Res>).errorMessage)
            } else {
                Prompt.showDefault(AppEnv.getString(R.string.Video_Rejected))
            }
            getView()?.finishCall()
        }
    }

    fun sendFakeEndCallMessage(fake: Boolean) {
        if (mReceiverId > 0) {
            var endTime = getView()?.getCallDuration() ?: ""
            if (TextUtils.isEmpty(endTime)) {
                endTime = AppEnv.getString(R.string.Video_Cancelled)
            }
            sendVideoCallRemoteMessage(
                    endTime,
                    mReceiverId,
                    getCurrentUID()
            )
        }
    }

    /**
     * 发送IM消息到界面以及本地数据库保存
     */
    fun sendVideoCallLocalMessage(
            content: String,
            sentBy: Long,
            sendTo: Long,
            typeDetail: Int = -1
    ) {
        Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---sendVideoCallLocalMessage")
        //构建自定义消息
        val message = ImVideoCallBean(
                typeDetail,
                false,
                sentBy.toString(),
                sendTo.toString(),
                content
        )
        val result = Gson().toJson(message)
        val customMessage = IMMessage.createCustom(result.toByteArray(), "CUSTOM_MESSAGE_VOICE_CALL", null)
        customMessage.setPriority(100002)
        WhaleImSdk.getImService().insertLocalMessage(customMessage,sentBy.toString(),sendTo.toString()).setCallback(object : NoProgressCallback<IMMessage?>() {
            override fun onSuccess(param: IMMessage?) {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---插入本地消息成功")

                EventBus.post(ImPayloads.ReadMessageHolder(param))
            }

            override fun onError(code: Int, description: String?) {
                Logger.info(TAG_VOICE_CALL, "WOOHOO_VOICE_CALL---插入本地消息失败:$description")
            }

        })
    }

    fun setCallerId(callerId: Long) {
        Logger.debug(TAG_VOICE_CALL, "语音通话：callerId:$callerId")
        mCallerId = callerId
    }

    fun setPayId(payId: Long) {
        Logger.debug(TAG_VOICE_CALL, "语音通话：callerId:$payId")
        mPayId = payId
    }

    fun setReceiverId(receiverId: Long) {
        Logger.debug(TAG_VOICE_CALL, "语音通话：receiverId:$receiverId")
        mReceiverId = receiverId
    }

    private fun getCurrentUID(): Long {
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
    }

    companion object {
        const val INSUFFICIENT_GOLD = 2
        const val TAG_VOICE_CALL = "VoiceCall"
    }
}
