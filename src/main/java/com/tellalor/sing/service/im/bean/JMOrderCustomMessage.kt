/*
 * Wraps an order custom IM message. Its JSON custom data holds a dataType and a content string
 * that is parsed as a protobuf. parseToAll only marks the type as ORDER. Decoding runs again on
 * every getOrder or getDetailInfo call, reading message.getCustomData(). getSummary prefers the
 * new-order title, then the detail title, and otherwise falls back to super. showMessage draws
 * nothing.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.text.Html
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.im.imElem.JMOrderMsgBean
import com.tellalor.sing.util.JsonUtils
import pb.nano.JmBillExt
import kotlin.text.Charsets

class JMOrderCustomMessage(message: IMMessage) : JMCustomMessage(message) {

    override fun parseToAll(element: IMCustomElement?) {
        setType(JMCustomMessage.Type.ORDER)
    }

    override fun showMessage(holder: JMChatAdapterViewHolder?, context: Context?) {

    }

    override fun getSummary(): String {
        getOrder()?.run {
            // Converting through Html drops the markup, so "<b>Paid</b>" gives "Paid".
            return Html.fromHtml(imMsg.title).toString()
        }
        getDetailInfo()?.run {
            return Html.fromHtml(title).toString()
        }
        return super.getSummary()
    }

    /**
     * Returns a JmBillNewOrder only when dataType is 1. Any other type, a null bean, or any
     * exception during parsing yields null.
     */
    fun getOrder(): JmBillExt.JmBillNewOrder? {
        try {
            val bean = JsonUtils.fromJson(message.getCustomData(), JMOrderMsgBean::class.java)
            bean?.run {
                if (dataType == 1) {
                    // The content string is re-encoded as UTF-8 bytes and parsed as the protobuf
                    // message.
                    return JmBillExt.JmBillNewOrder.parseFrom(
                        content?.toByteArray(Charsets.UTF_8)
                    )
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Mirrors getOrder, but for dataType 2, returning a JmOrderDetailInfo.
     */
    fun getDetailInfo(): JmBillExt.JmOrderDetailInfo? {
        try {
            val bean = JsonUtils.fromJson(message.getCustomData(), JMOrderMsgBean::class.java)
            bean?.run {
                if (dataType == 2) {
                    return JmBillExt.JmOrderDetailInfo.parseFrom(
                        content?.toByteArray(Charsets.UTF_8)
                    )
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

}
