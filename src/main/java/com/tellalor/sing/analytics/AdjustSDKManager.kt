/*
 * Wraps the Adjust attribution SDK. initSDK builds an AdjustConfig and starts the SDK, choosing
 * sandbox or production by CoreValue.isSnapshot. The static helpers each build an AdjustEvent from
 * one of the token constants, attach callback parameters or revenue, and pass it to
 * Adjust.trackEvent. Token values are opaque identifiers passed to Adjust unchanged.
 */
package com.tellalor.sing.analytics

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.dalvenix.core.CoreValue

object AdjustSDKManager {
    /**
     * Callback parameter key under which enterRoom sends the account id.
     */
    const val ACCOUNT_ID = "Account_Id"
    /**
     * 完成注册事件
     */
    const val EVENT_COMPLETE_REGISTRATION = "k8stbz"
    /**
     * 注册事件
     */
    const val EVENT_REGISTER = "pmq70r"
    /**
     * 支付事件
     */
    const val EVENT_PURCHASE = "ttnsbu"
    /**
     * 支付事件
     */
    @JvmStatic
    fun onPurchase(sku: String, price: Float, currency: String) {
        // The Float price is widened to Double, so a price like 0.99f is sent as about
        // 0.9900000095. The sku goes out as the product_id callback parameter, with the currency
        // string passed as given.
        val adjustEvent = AdjustEvent(EVENT_PURCHASE);
        adjustEvent.setRevenue(price.toDouble(), currency)
        adjustEvent.addCallbackParameter("product_id", sku)
        Adjust.trackEvent(adjustEvent)
    }
    /**
     * 完成注册事件
     */
    @JvmStatic
    fun onCompleteRegistration() {
        // One call tracks two events, the complete-registration token first and then the register
        // token.
        Adjust.trackEvent(AdjustEvent(AdjustSDKManager.EVENT_COMPLETE_REGISTRATION))
        Adjust.trackEvent(AdjustEvent(AdjustSDKManager.EVENT_REGISTER))
    }
    /**
     * 进房间事件
     */
    const val EVENT_ENTER_ROOM = "bga2tm";
    @JvmStatic
    fun enterRoom(accountId: String) {
        // Each map entry becomes a callback parameter, so adding a key here adds it to the
        // enter-room event.
        val event = HashMap<String, String>()
        event[ACCOUNT_ID] = accountId
        val adjustEvent = AdjustEvent(EVENT_ENTER_ROOM)
        event.forEach { (key, value) -> adjustEvent.addCallbackParameter(key, value) }
        Adjust.trackEvent(adjustEvent)
    }
    /**
     * 发送第一条消息
     */
    const val EVENT_FIRST_SEND_IM = "first_send_im"
    const val EVENT_SEND_IM = "send_im"
    const val EVENT_SEND_IM3 = "send_im_3"
    const val EVENT_SEND_IM5 = "send_im_5"
    /**
     * 首次上麦
     */
    const val EVENT_FIRST_TAKE_MIC = "first_takemic"
    /**
     * 拉新溯因参数
     */
    const val KEY_CAMPAIGN = "campaign"
    const val KEY_MEDIA_SOURCE = "media_source"
    const val KEY_AD_SET = "adset"

    /**
     * 发送消息次数
     */
    const val KEY_SEND_IM_COUNT = "SEND_IM_COUNT"

    /**
     * 用户次日登录
     */
    const val EVENT_DAY2_LOGIN = "day2_login"

    /**
     * 用户跨24小时登录
     */
    const val EVENT_OVER_24H_LOGIN = "over_24h_login"
    fun initSDK(context: Context) {
        val yourAppToken = "YOUR_ADJUST_APP_TOKEN"
        var environment: String
        if (CoreValue.isSnapshot()) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val config = AdjustConfig(context, yourAppToken, environment)
        if (CoreValue.isSnapshot()) {
            config.setLogLevel(LogLevel.VERBOSE) // Change the log level.
        } else {
            config.setLogLevel(LogLevel.SUPRESS) // Change the log level.
        }
        // Asks Adjust to include cost data in attribution. The settings after it send while in the
        // background, buffer events, and delay the SDK start by 4.0 seconds.
        config.setNeedsCost(true)
        // 通用sdk配置
        config.setSendInBackground(true)
        config.setEventBufferingEnabled(true)
        config.setDelayStart(4.0)
        // Set callback when attribution changes.
        config.setOnAttributionChangedListener { attribution: AdjustAttribution? ->
        }
        // Starts the SDK with the finished config, so every setting has to be applied above this
        // call.
        Adjust.onCreate(config)
    }
    /**
     * 加入娱乐活动
     * 自定义事件 JoinGame_AllGame
     */
    const val EVENT_JOIN_GAME_ALL_GAME = "JoinGame_AllGame"
    /**
     * 上麦
     * 自定义事件 Take_Mic
     */
    const val EVENT_TAKE_MIC = "Take_Mic"
    /**
     * 发送礼物
     * 自定义事件 SendGift_Room
     */
    const val EVENT_ROOM_SEND_GIFT = "SendGift_Room"

}
