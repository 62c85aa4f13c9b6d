/*
 * Listens on the event bus for room activity broadcasts about treasure boxes, keeps the latest box
 * state and the last opened box, and reposts them as its own update and opened events for the UI
 * to read. A click on a falling treasure bubble becomes a claim-reward request, and a non-null
 * success response is reposted on the bus. It also drives one bubble animation at a time through a
 * single reused container, guarded by a flag that only the container's end callback clears.
 * Registration happens at construction, so destroy() must be called to stop receiving events.
 */
package com.tellalor.sing.roomplugins.service

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.widget.FrameLayout
import app.init.AppEnv
import event.EventBus
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.roomplugins.bubbles.CommonBubbleInfo
import com.tellalor.sing.roomplugins.bubbles.anim.BubbleHelper
import com.tellalor.sing.roomplugins.bubbles.anim.ClickBubbleEvent
import com.tellalor.sing.roomplugins.bubbles.anim.JMBubbleAnimContainer
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import app.log.Logger
import app.net.request.ActivityRequest
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil

/**
 * 房间通用活动icon管理类
 */
class CommonActManager {

    companion object {
        const val TAG = "CommonActManager"

        const val BUBBLE_TYPE_FORTUNE_BAG = 1    // Bubble主题--福袋
        const val BUBBLE_TYPE_TREASURE_BOX = 2    // Bubble主题--宝箱

        const val ERROR_CODE_REPEATEDLY_CLAIM_REWARDS = 71062    // 已经领取过奖励
    }

    /**
     * Every instance receives bus events from construction until destroy() unregisters it.
     */
    init {
        EventBus.register(this)
    }

    /**
     * Overwritten by both gift-change events and notices carrying info; exposed through
     * currentTreasureBoxInfo.
     */
    private var mTreasureBoxStateInfo: JmActivityExt.BroadcastRoomAcGiftChange? = null    // 宝箱状态通知
    /**
     * Set whenever a box opens and cleared only by finishBubble().
     */
    private var mOpenedTreasureBoxInfo: JmActivityExt.BroadcastRoomBoxOpened? = null   // 宝箱打开的详细信息

    /**
     * True from startBubbleAnim until the container reports its end; while true, further start
     * calls are ignored.
     */
    private var mAnimating = false //房间中的 bubble 动画是否正在播放中
    var bubbleAnimContainer: JMBubbleAnimContainer? = null        //房间中的集贴动画


    /**
     * 宝箱打开通用操作
     */
    private fun onRoomBoxOpened(info: JmActivityExt.BroadcastRoomBoxOpened) {
        Logger.info(TAG, "_onRoomBoxOpened---宝箱打开的具体操作")
        // Stored before posting, so a listener that reads openedTreasureBoxInfo while handling the
        // event finds this info.
        mOpenedTreasureBoxInfo = info
        EventBus.post(CommonActEvents.TreasureBoxOpenedEvent())  // 发一个事件，通知宝箱已打开
    }


    /**
     * 请求开宝箱接口
     */
    private fun pokeTreasureBoxBubble(boxId: String) {
        // Only a non-empty, all-digit key goes on, because it is parsed with toLong; "123" is
        // sent, while "12a" or "" is silently ignored.
        if (!TextUtils.isEmpty(boxId) && TextUtils.isDigitsOnly(boxId)) {
            val req = JmActivityExt.JmEidSnatchRewardReq()
            req.boxId = boxId.toLong()
            val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
            // The room id is read from the current room session at the moment of the click.
            req.roomId = roomSession.getRoomBaseInfo().getRoomId()
            // 请求打开宝箱接口
            val func = object : ActivityRequest.EidSnatchRewardRequest(req) {

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // Only the repeated-claim code shows a toast, preferring the server's message
                    // and falling back to the local string; every other error is only logged.
                    if (error?.errorCode == ERROR_CODE_REPEATEDLY_CLAIM_REWARDS) {
                        ToastUtil.show(error?.message ?: AppEnv.getString(R.string.Repeatedly_Claim_Rewards))
                    }
                    Logger.error(TAG, "JmEidSnatchRewardFun onError, errorCode=" + error?.errorCode
                            + ", errorMsg=" + error?.message)
                }

                override fun onResponse(response: JmActivityExt.JmEidSnatchRewardRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "JmEidSnatchRewardFun---onResponse=$response")
                    //抛一个事件:领取宝箱奖励成功
                    response?.let {
                        EventBus.post(JMBubbleEvents.OpenTreasureBubbleSuccessEvent(it))
                    }
                }
            }
            func.execute()
        }
    }

    fun destroy() {
        Logger.debug(TAG, "destroy========")
        EventBus.unregister(this)
    }

    fun finishBubble() {
        // Afterwards openedTreasureBoxInfo returns null, while the stored box state is kept.
        mOpenedTreasureBoxInfo = null
        bubbleAnimContainer?.stopAnim()
    }

    /**
     * 宝箱点击--处理宝箱打开接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickBubbleEvent(event: ClickBubbleEvent) {
        Logger.info(TAG, "onClickBubbleEvent---type=" + event.type)
        //活动宝箱打开
        if (!TextUtils.isEmpty(event.key) && event.type == BUBBLE_TYPE_TREASURE_BOX) {
            Logger.info(TAG, "点击飘落的宝箱--->请求接口")
            pokeTreasureBoxBubble(event.key)
        }

    }

    /**
     * 房间活动宝箱状态通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomAcGiftChangeEvent(event: JmActivityExt.BroadcastRoomAcGiftChange) {
        Logger.debug(TAG, "onRoomAcGiftChangeEvent---房间活动宝箱状态更新通知")
        // The latest event replaces the previous state and is handed on unchanged.
        mTreasureBoxStateInfo = event
        EventBus.post(CommonActEvents.UpdateTreasureBoxStateEvent(event))  // 发一个事件，更新宝箱状态
    }

    /**
     * 房间活动消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomAcNoticeEvent(event: JmActivityExt.BroadcastRoomAcNotice) {
        Logger.info(TAG, "onRoomAcNoticeEvent---" +
                "收到此通知，显示房间活动icon")
        val info = event.info
        // When present, the notice's info replaces the stored box state, just as a gift-change
        // event does, and listeners get the same update event.
        if (info != null) {
            mTreasureBoxStateInfo = info
            EventBus.post(CommonActEvents.UpdateTreasureBoxStateEvent(info))  // 发一个事件，更新宝箱状态
        }
        //判断是不是活动宝箱打开通知
        if (event.box != null) {
            Logger.info(TAG, "onRoomAcNoticeEvent---宝箱打开通知--->_onRoomBoxOpened()")
            onRoomBoxOpened(event.box)
        }
    }

    /**
     * 宝箱打开通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBoxOpenedEvent(event: JmActivityExt.BroadcastRoomBoxOpened) {
        Logger.info(TAG, "onRoomBoxOpenedEvent---宝箱打开通知--->_onRoomBoxOpened()")
        // Takes the same path as a box carried inside a room notice.
        onRoomBoxOpened(event)
    }

    /**
     * 宝箱状态查询
     */
    fun queryBoxStatus() {
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
        val roomId = roomSession.getRoomBaseInfo().getRoomId()
        // A non-positive room id means there is no room, so no query is sent.
        if (roomId <= 0) return
        val req = JmActivityExt.QueryBoxStatusReq()
        req.roomId = roomId
        // 查询通用宝箱状态
        val func = object : ActivityRequest.QueryBoxStatusRequest(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "QueryBoxStatusFun onError, errorCode=" + error?.errorCode
                        + ", errorMsg=" + error?.message)
            }

            // The result is only logged; the stored box state is not changed here.
            override fun onResponse(response: JmActivityExt.QueryBoxStatusRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "QueryBoxStatusFun---onResponse=$response")
            }
        }
        func.execute()
    }

    /**
     * 开始集贴动画
     */
    fun startBubbleAnim(parent: FrameLayout, bubbleInfo: CommonBubbleInfo) {
        Logger.info(TAG, "startBubbleAnim---mAnimating=$mAnimating")
        // Calls made while an animation runs are dropped, not queued.
        if (mAnimating) {
            return
        }

        val key: String = bubbleInfo.key
        val type: Int = bubbleInfo.type

        // Set before the icon loads, so a second call during the async load is also rejected.
        mAnimating = true
        // The container is created once and then rekeyed for later bubbles.
        if (null == bubbleAnimContainer) {
            bubbleAnimContainer = JMBubbleAnimContainer(key, type)
        } else {
            bubbleAnimContainer?.setBubbleKey(key)
            bubbleAnimContainer?.setBubbleType(type)
        }

        // The listener is replaced on each start, and mAnimating is cleared only in this callback.
        bubbleAnimContainer?.setOnAnimationEndListener(object : JMBubbleAnimContainer.OnAnimationEndListener {
            override fun onAnimationEnd() {
                mAnimating = false
                Logger.info(TAG, "bubbleAnimContainer--->onAnimationEnd---动画结束了==============")
            }
        })

        BubbleHelper.init(key)

        // The load callback is moved onto the UI thread before any view is touched.
        GlideLoader.loadBitmap(bubbleInfo.iconUri) { icon ->
            Logger.info(TAG, "startBubbleAnim---加载Bubble icon资源成功--->startAnim()")

            runOnUi(this) {

                // 图片加载失败时使用本地的icon资源
                var iconForStart: Bitmap? = icon
                if (null == iconForStart) {
                    // The cast requires iconResId to name a bitmap drawable; any other drawable
                    // type would throw ClassCastException.
                    iconForStart = (AppEnv.getContext().resources.getDrawable(bubbleInfo.iconResId) as BitmapDrawable).bitmap
                }
                bubbleAnimContainer?.setBubbleIconBitmap(iconForStart)

                Logger.info(TAG, "startBubbleAnim-->bubbleAnimContainer?.startAnim()---bubbleInfo.animDuration="
                        + bubbleInfo.animDuration)

                // Starts with an offset of 0 and runs for animDuration converted to Long.
                bubbleAnimContainer?.startAnim(parent, 0, bubbleInfo.animDuration.toLong())
            }

        }
    }


    fun stopBubbleAnim() {
        // Unlike finishBubble(), this leaves openedTreasureBoxInfo in place.
        bubbleAnimContainer?.stopAnim()
    }


    /**
     * Read-only views of the stored state for other components.
     */
    val currentTreasureBoxInfo: JmActivityExt.BroadcastRoomAcGiftChange?
        get() = mTreasureBoxStateInfo

    val openedTreasureBoxInfo: JmActivityExt.BroadcastRoomBoxOpened?
        get() = mOpenedTreasureBoxInfo


}
