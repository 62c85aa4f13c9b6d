/*
 * Immutable data holder describing a gift: receiver, gift id, count, message and action.
 */
package com.tellalor.sing.service.im.bean

data class JMIMGiftBean(
    val receiverId: Long,
    val giftId: Int,
    val giftNum: Int,
    val msg: String,
    val action: Int
)
