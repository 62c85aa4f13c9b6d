package com.tellalor.sing.app.videocall

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import mvp.BasePresenter
import event.EventBus
import app.display2.MmkvPrefs
import app.im.ImContext
import imcallback.ImSendCallback
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.log.Logger
import app.model2.AmountHolder
import app.model2.AssetsMoneyHolder
import app.model2.MarkerNine
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import callback.NoProgressCallback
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
import com.tellalor.sing.service.room.basicmgr.InRoomVideoCallAcceptedEvent
import com.tellalor.sing.service.room.basicmgr.IntHolderS4
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.EndVirtualVCEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.VideoCallManager
import com.dravivo.common.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmAssetsExt

class VideoCallPresenter : BasePresenter<IVieoCall>() {
    companion object {
        const val TAG_VIDEO_CALL = "VideoCall"
        const val INSUFFICIENT_GOLD = 2
    }

    //是否弹出余额不够的弹窗
    private var mInsufficientGoldMsgShown = false
    //发起者的id
    private var mCallerId: Long = 0
    //被叫的id
    private var mReceiverId: Long = 0
    //付费方
    private var mPayId: Long = 0
    //用于处理通话掉线
    private var mHandler = Handler(Looper.getMainLooper())
    private fun onLostConnection() {
        Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---onLostConnection()")
        Prompt.showDefault(AppEnv.getString(R.string.network_connection_error))
        var duration = view?.getCallDuration() ?: ""
        if (TextUtils.isEmpty(duration)) {
            duration = AppEnv.getString(R.string.Video_Cancelled)
        }
        videoCallEnded(duration)
        view?.finishCall()
    }

    //超时则调用onLostConnection
    private val mConnectionTimeoutTask = Runnable {
        onLostConnection()
    }

    //远程发送信令，使用IM
    private fun sendVideoCallRemoteMessage(text: String, targetUserId: Long, senderId: Long) {
        val imVideoCallBean = ImVideoCallBean(
            type = 1,
            remoteMsg = true,
            receiverId = "$targetUserId",
            senderId = "$senderId",
            text = "$text"
        )
        val gson = Gson()
        val imContent = gson.toJson(imVideoCallBean)
        val message = IMMessage.createCustom(
            imContent.toByteArray(Charsets.UTF_8),
            "CUSTOM_MESSAGE_VIDEO_CALL",
            null
        )
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.messageMgr.sendTextMessage(
            "$targetUserId", message, object : ImSendCallback {
                override fun onSendBefore(msg: IMMessage?) {}
                override fun onSuccess(msg: IMMessage) {
                    Logger.info(
                        TAG_VIDEO_CALL,
                        "WOOHOO_IM---发送视频通话IM消息成功"
                    )
                    EventBus.post(ImPayloads.RecalledMessageHolder(msg))
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    Logger.info(
                        TAG_VIDEO_CALL,
                        "WOOHOO_IM---发送视频通话IM消息失败:$errorMsg"
                    )
                }
            })
    }

    //no gold
    fun showInsufficientGoldMsg() {
        if (!mInsufficientGoldMsgShown) {
            mInsufficientGoldMsgShown = true
            Prompt.showDefault(AppEnv.getString(R.string.Video_Low_Coin_Over))
        }
    }

    private fun videoCallEnded(text: String) {
        val senderId: Long
        val targetUserId: Long
        if (mCallerId > 0) {
            senderId = mCallerId
            targetUserId = getCurrentUID()
        } else if (mReceiverId > 0) {
            senderId = getCurrentUID()
            targetUserId = mReceiverId
        } else {
            senderId = 0L
            targetUserId = 0L
        }
        sendVideoCallLocalMessage(text, targetUserId, senderId)
    }

    //主动领取电话
    fun acceptCall(channel: String) {
        BizHelper.onAcceptCall()
        VideoCallManager.stopPlayRinging()
        GlobalScope.launch {
            val result = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.profileManager?.acceptCall(channel)
            if (result?.getOrNull() == null) {
                ToastUtils.showLong(
                    CoreValue.application,
                    (result as Ret.Failure).errorMessage
                )
                if (result.errorCode == 71006) {
                    view?.onInsufficientGoldWhenAcceptCall()
                    runOnUi {
                        view?.acceptCallFail()
                    }
                } else {
                    endCall(channel)
                }

            } else {
                result?.getOrNull()?.run {
                    runOnUi {
                        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomId > 0) {
                            EventBus.post(InRoomVideoCallAcceptedEvent())
                        }
                        view?.acceptCallSud(this)
                    }

                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: AssetsEvents.GoldEvent?) {
        if (event == null) return
        Logger.debug(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---收到金币变动消息，changeGold:" + event.gold)
        val jmAssetsMoney = JmAssetsExt.JmAssetsMoney()
        jmAssetsMoney.gold = event.gold
        val money = AssetsMoneyHolder(jmAssetsMoney)
        view?.onMoneyChange(money)

    }


    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(mConnectionTimeoutTask)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChange(event: AssetsMoneyHolder) {
        Logger.debug(TAG_VIDEO_CALL, "收到金币变动消息，curmoney:" + event.money)
        view?.onMoneyChange(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChange(event: JMEventProfile.NetworkEvent) {
        // 0 表示网络断开
        if (event.status == 0) {
            val timeoutSec = MmkvPrefs.getInt2("VIDEO_CALL_LOST_CONNECT_TIME_OUT", 0)
            Logger.info(
                TAG_VIDEO_CALL,
                "WOOHOO_VIDEO_CALL---NetworkChange:DISCONNECTED,timeoutSec=" + if (timeoutSec <= 0) 8
                else timeoutSec
            )
            mHandler.postDelayed(
                mConnectionTimeoutTask,
                (if (timeoutSec <= 0) 8 else timeoutSec) * 1000L
            )
        } else {
            Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---NetworkChange:CONNECTED")
            mHandler.removeCallbacks(mConnectionTimeoutTask)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelogin(event: MarkerNine?) {
        Logger.debug(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---收到退出登录消息")
        var duration = view?.getCallDuration() ?: ""
        if (TextUtils.isEmpty(duration)) {
            duration = AppEnv.getString(R.string.Video_Cancelled)
        }
        videoCallEnded(duration)
        view?.finishCall()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallGiftAnimEvent(event: OperationResult.GiftAnimShowEvent) {
        event.animBean?.run {
            view?.addGift(giftIconUrl, giftName, senderIconUrl, giftNum)
        }
    }

    //双方挂断电话，结束通话
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallEnd(event: JMEventProfile.ViewCallEndEvent) {
        Logger.info(
            TAG_VIDEO_CALL,
            "WOOHOO_VIDEO_CALL---onViewCallEnd " + event.data.receiverId + ", " + event.data.callerId + ", exitReason:" + event.data.exitReason
        )
        //结束
        when (event.data.exitReason) {
            3 -> {
                Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---onViewCallEnd:OR_NORMAL_OVER")
                if (!BizHelper.isMyself(event.data.callerId)) {
                    if (event.data.calling) {
                        Prompt.showDefault(AppEnv.getString(R.string.Video_OtherHungUp))
                    } else {
                        Prompt.showDefault(AppEnv.getString(R.string.Video_OtherCancelled))
                    }
                }
                val text: String = view?.getCallDuration(event.data) ?: ""
                var duration = text
                if (TextUtils.isEmpty(duration)) {
                    duration = AppEnv.getString(R.string.Video_Cancelled)
                }

                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(duration, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(duration, mReceiverId, getCurrentUID())
                }
            }
            1 -> {
                Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---onViewCallEnd:OR_NOT_ENOUGH_GOLD")
                if (mPayId == getCurrentUID()) {
                    showInsufficientGoldMsg()
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_Ta_Low_Coin_Over))
                }
                val text: String = view?.getCallDuration(event.data) ?: ""
                var duration = text
                if (TextUtils.isEmpty(duration)) {
                    duration = AppEnv.getString(R.string.Video_Cancelled)
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(duration, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(duration, mReceiverId, getCurrentUID())
                }
            }
            2 -> {
                Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---onViewCallEnd:OR_TIMEOUT")
                //如果自己是receiverId
                if (mCallerId > 0) {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_AutomaticCancelled))
                } else {
                    Prompt.showDefault(AppEnv.getString(R.string.Video_OtherAutomaticCancelled))
                }
                if (mCallerId > 0) {
                    val text =AppEnv.getString(R.string.Video_NoAnswer)
                    sendVideoCallLocalMessage(text, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {  //如果自己是callerId
                    event.data?.channel?.let {
                        AnalyticsHelper.trackVideoCallEnd("20s无人接听自动取消", it)
                    }
                    val text =AppEnv.getString(R.string.Video_NoAnswer)
                    sendVideoCallLocalMessage(text, mReceiverId, getCurrentUID())
                }
            }
            4 -> {
                Logger.info(TAG_VIDEO_CALL, "WOOHOO_VIDEO_CALL---onViewCallEnd:OR_DISCONNECT")
                Prompt.showDefault(AppEnv.getString(R.string.Video_Call_Over))
                val text: String = view?.getCallDuration(event.data) ?: ""
                var duration = text
                if (TextUtils.isEmpty(duration)) {
                    duration = AppEnv.getString(R.string.Video_Cancelled)
                }
                if (mCallerId > 0) {
                    sendVideoCallLocalMessage(duration, getCurrentUID(), mCallerId)
                } else if (mReceiverId > 0) {
                    sendVideoCallLocalMessage(duration, mReceiverId, getCurrentUID())
                }
                event.data?.channel?.let {
                    AnalyticsHelper.trackVideoCallEnd("掉线，自动结束", it)
                }
            }
        }
        view?.finishCall(event)
    }

    //拒绝接听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallRefuse(event: JMEventProfile.ViewCallRefuseEvent) {
        Prompt.showDefault(AppEnv.getString(R.string.Video_OtherRejected))
        //IM 发送本地消息
        Logger.info(
            TAG_VIDEO_CALL,
            "WOOHOO_VIDEO_CALL---onViewCallRefuse receiverId=" + event.data.receiverId + ", callerId=" + event.data.callerId
        )
        val text =AppEnv.getString(R.string.Video_Rejected)
        sendVideoCallLocalMessage(text, mReceiverId, getCurrentUID())
        view?.finishCall()
    }

    fun refuseCall(channel: String) {
        BizHelper.onRefuseCall()

        //发送本地消息
        val text =AppEnv.getString(R.string.Video_Rejected)
        sendVideoCallLocalMessage(text, getCurrentUID(), mCallerId)

        GlobalScope.launch {
            val result = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.profileManager?.refuseCall(channel)

            if (result?.getOrNull() == null) {
                Prompt.showDefault((result as Ret.Failure).errorMessage)
            } else {
                Prompt.showDefault(AppEnv.getString(R.string.Video_Rejected))
            }
            view?.finishCall()
        }
    }

    //通过IM向对方发送假视频通话的结束消息
    fun sendFakeEndCallMessage(isTimeOut: Boolean) {
        if (mReceiverId > 0) {
            var duration = view?.getCallDuration() ?: ""
            if (TextUtils.isEmpty(duration)) {
                duration = AppEnv.getString(R.string.Video_Cancelled)
            }
            sendVideoCallRemoteMessage(duration, mReceiverId, getCurrentUID())
        }
    }

    //发送本地插入的信令，使用SDK方法，使用Conversation通道
    fun sendVideoCallLocalMessage(
        text: String,
        targetUserId: Long,
        senderId: Long,
        type: Int = -1
    ) {
        Logger.info(
            TAG_VIDEO_CALL,
            "WOOHOO_VIDEO_CALL---sendVideoCallLocalMessage"
        )
        val imVideoCallBean = ImVideoCallBean(
            type = type,
            remoteMsg = false,
            receiverId = "$targetUserId",
            senderId = "$senderId",
            text = "$text"
        )
        val gson = Gson()
        val imContent = gson.toJson(imVideoCallBean)
        val message = IMMessage.createCustom(
            imContent.toByteArray(Charsets.UTF_8),
            "CUSTOM_MESSAGE_VIDEO_CALL",
            null
        ).also {
            it.setPriority(100000)
        }
        WhaleImSdk.getImService().sendToConversation(
            message, "$targetUserId", "$senderId"
        ).setCallback(object : NoProgressCallback<IMMessage>() {
            override fun onSuccess(msg: IMMessage?) {
                Logger.info(
                    TAG_VIDEO_CALL,
                    "WOOHOO_VIDEO_CALL---插入本地消息成功"
                )
                EventBus.post(ImPayloads.ReadMessageHolder(msg))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Logger.info(
                    TAG_VIDEO_CALL,
                    "WOOHOO_VIDEO_CALL---插入本地消息失败:$errorMsg"
                )
            }
        })
    }

    fun setCallerId(userId: Long) {
        mCallerId = userId
        Logger.debug(
            TAG_VIDEO_CALL,
            "视频通话：callerId:$userId"
        )
    }

    fun setPayId(payId: Long) {
        Logger.debug(
            TAG_VIDEO_CALL,
            "视频通话：payId:$payId"
        )
        mPayId = payId
    }

    //receiver
    fun setReceiverId(userId: Long) {
        mReceiverId = userId
        Logger.debug(
            TAG_VIDEO_CALL,
            "视频通话：receiverId:$userId"
        )
    }

    private fun getCurrentUID() = ServiceLocator
        .getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L

    //主动结束通话
    fun endCall(channel: String, type: Int = 0) {
        GlobalScope.launch {
            val result = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.profileManager?.callEnd(channel)

            if (result?.getOrNull() == null) {
                Prompt.showDefault((result as Ret.Failure).errorMessage)
            } else {
                when (type) {
                    0 -> Prompt.showDefault(AppEnv.getString(R.string.Video_Cancelled))
                    INSUFFICIENT_GOLD -> showInsufficientGoldMsg()
                    else -> Prompt.showDefault(AppEnv.getString(R.string.Video_HungUp))
                }
            }
            ThreadUtils.runOnUiThreadDelayed(Runnable {
                view?.finishCall()
            }, 2000L)
        }
    }

    fun getCallConfig(uid: Long) {
        //callSetting(uid)查询通话的配置
        GlobalScope.launch {
            val result = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.profileManager?.callSetting(uid)

            if (result?.getOrNull() == null) {
                Prompt.showDefault((result as Ret.Failure).errorMessage)
            } else {
                println("kimlee-getCallConfig ${result.getOrNull()}")
                runOnUi {
                    view?.getCallConfigSud(result.getOrNull()!!)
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
    fun onEndVirtualVCEvent(event: EndVirtualVCEvent) {
        view?.endVirtualVCEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLeaveSuccess(event: IntHolderS4) {
        view?.onRoomLeaveSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowQuickReChargeViewEvent(event: AmountHolder) {
        view?.showRechargeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallPay(event: JMEventProfile.ViewCallPayEvent) {
        view?.onVideoCallPay(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewCallBegin(event: JMEventProfile.ViewCallBeginEvent) {
        view?.videoCallBegin(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoCallBeginCost(event: JMEventProfile.ViewCallBeginCostEvent) {
        view?.videoCallBeginCost(event)
    }
}
