/*
 * Parses a custom element whose desc is "PayImage" into a PayImageMsgDataBean holding an image
 * url. The element's bytes are decoded as UTF-8 JSON. A failure is printed and logged, and leaves
 * the bean as it was.
 */
package com.tellalor.sing.service.im.bean

import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.util.JsonUtils
import java.nio.charset.Charset

class PayImageMessage(message: IMMessage) : JMCustomMessage(message) {

    /**
     * Null until a matching element parses successfully.
     */
    var mPayImageMsgDataBean: PayImageMsgDataBean? = null

    override fun parseToAll(element: IMCustomElement?) {

        element?.let { elem ->
            if (elem.getDesc() == "PayImage") {
                try {
                    val jsonContent = String(elem.getData(), Charset.forName("UTF-8"))
                    Logger.debug(TAG, "parseToAll---付费图片消息自定义数据:$jsonContent")
                    val messageBean = JsonUtils.fromJson<PayImageMsgDataBean>(
                        String(elem.getData(), Charset.forName("UTF-8")),
                        PayImageMsgDataBean::class.java
                    )
                    this.mPayImageMsgDataBean = messageBean
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(TAG, "parseToAll---解析PayImageMessage消息数据失败:${e.message}")
                }
            }
        }
    }
}
