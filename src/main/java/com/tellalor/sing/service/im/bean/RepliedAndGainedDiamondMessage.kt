package com.tellalor.sing.service.im.bean

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage

/**
 * Local tip put into a chat when a reply earned diamonds: the element's data is the tip text. It
 * is drawn by RepliedAndGainedDiamondMessageVB and never saved.
 */
class RepliedAndGainedDiamondMessage(message: IMMessage?) : JMCustomMessage(message) {

    init {
        this.message = message
        setTipMsg(true)
    }

    override fun save() {}

    override fun getSummary(): String {
        val data = (message.element as? IMCustomElement)?.data ?: return ""
        return String(data, Charsets.UTF_8)
    }
}
