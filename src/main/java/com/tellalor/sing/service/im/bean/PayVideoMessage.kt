/*
 * Parses a custom element whose desc is "PayVideo" into a PayVideoMsgDataBean. The element's bytes
 * are decoded as UTF-8 JSON. A failure is printed and logged, and leaves the bean as it was.
 */
package com.tellalor.sing.service.im.bean

import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.util.JsonUtils
import java.nio.charset.Charset

class PayVideoMessage(message: IMMessage) : JMCustomMessage(message) {

    /**
     * Null until a matching element parses successfully.
     */
    var mPayVideoMsgDataBean: PayVideoMsgDataBean? = null

    override fun parseToAll(element: IMCustomElement?) {

        element?.let { elem ->
            if (elem.getDesc() == "PayVideo") {
                try {
                    val jsonContent = String(elem.getData(), Charset.forName("UTF-8"))
                    Logger.debug(TAG, "parseToAll---付费视频消息自定义数据:$jsonContent")
                    val messageBean = JsonUtils.fromJson<PayVideoMsgDataBean>(
                        String(elem.getData(), Charset.forName("UTF-8")),
                        PayVideoMsgDataBean::class.java
                    )
                    this.mPayVideoMsgDataBean = messageBean
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(TAG, "parseToAll--解析PayVideoMessage消息数据失败:${e.message}")
                }
            }
        }
    }
}
