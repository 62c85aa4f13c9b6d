/*
 * Data holder for a tip naming sender, replier, gold, diamond and tip type.
 */
package com.tellalor.sing.service.im.bean

data class ImPaymentNotReplyTip(
    var tip_type: Int = 0,
    var sender_id: Long,
    var reply_id: Long,
    var gold: Int,
    var diamond: Int
) {
    companion object {
        const val TYPE_LOVE_RECOMMEND = 1
        const val TYPE_IM_PAID_NOT_REPLY = 2//未回复付费消息

    }
}
