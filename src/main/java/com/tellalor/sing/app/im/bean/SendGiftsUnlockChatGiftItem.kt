/*
 * Data class for a gift id, price and icon; equality compares all three.
 */
package com.tellalor.sing.app.im.bean

data class SendGiftsUnlockChatGiftItem(var giftId: Int, var giftPrice: Int, var giftIcon: String)
