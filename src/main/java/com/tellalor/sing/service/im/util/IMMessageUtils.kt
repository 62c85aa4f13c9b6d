/*
 * Classifies instant messages for diamond-reward handling, and both checks return false on null
 * input instead of throwing. One check reads the description of the message's custom element. The
 * other parses the message's JSON custom data and reads the current user session, so the user
 * service must be registered with ServiceLocator before it is called.
 */
package com.tellalor.sing.service.im.util

import android.text.TextUtils
import app.service.ServiceLocator
import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.bean.TIMCloudCustomData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils

object IMMessageUtils {
    const val TAG = "IMMessageUtils"

    /**
     * 是否为已过期的领取钻石消息
     * */
    @JvmStatic
    fun isExpiredReplyGainDiamondMessage(message: IMMessage?): Boolean {
        if (message == null)
            return false
        return message.run {
            when (val customElement = element) {
                is IMCustomElement -> {
                    "RecommendExpired" == customElement.getDesc()
                }
                else -> false
            }
        }
    }

    /**
     * 是否为未领取的回复得钻石消息
     * */
    @JvmStatic
    fun isReplyGainDiamondMessage(userId: String, message: IMMessage?): Boolean {
        if (message == null || TextUtils.isEmpty(message.customData))
            return false
        try {
            val cloudCustomData = JsonUtils.fromJson(message.customData, TIMCloudCustomData::class.java)
            // A missing session or profile falls back to 0, which is treated as no logged-in user.
            val currentUserId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L
            if (currentUserId == 0L) {
                return false
            }
            if (cloudCustomData != null) {
                val paymentInfo = cloudCustomData.payment_info
                // Messages sent by the current user never count, so only incoming rewards qualify.
                if (paymentInfo != null && !message.isSelf) {
                    // Type 3 needs a positive price and type 2 needs a positive diamond amount; in
                    // both cases the result is true only while is_get_diamond is false.
                    if (paymentInfo.price > 0 && cloudCustomData.sys_custom_type == 3) {
                        //未领取
                        return !paymentInfo.is_get_diamond
                    } else if (paymentInfo.diamond > 0 && cloudCustomData.sys_custom_type == 2) {
                        return !paymentInfo.is_get_diamond
                    }
                }
            }
            return false
        }catch (ex:Exception){
            Logger.error(TAG, ex.message)
            return false
        }

    }
}
