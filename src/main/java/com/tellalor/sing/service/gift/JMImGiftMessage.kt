/*
 * Identifies IM custom messages of the gift-sent-successfully type by their type code.
 */
package com.tellalor.sing.service.gift

class JMImGiftMessage {
    companion object {
        /**
         * 送礼物发送成功的消息
         */
        const val IMCustomMsgTypeGiftSuccess = 20
        fun isImGiftMessage(type: Int): Boolean {
            return type == IMCustomMsgTypeGiftSuccess
        }
    }
}
