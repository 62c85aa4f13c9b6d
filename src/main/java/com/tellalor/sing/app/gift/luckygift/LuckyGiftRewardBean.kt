/*
 * Holds one lucky-gift prize, the time it was queued, and whether it came from a single or a
 * repeated send.
 */
package com.tellalor.sing.app.gift.luckygift

import pb.nano.JmCrackEggExt

/**
 * 幸运礼物中奖信息实体
 */
class LuckyGiftRewardBean(
    var type: Int,
    var time: Long,
    var prize: JmCrackEggExt.LuckyGiftPrizeNotice.LuckyGiftPrize) {

    companion object {
        const val TYPE_SINGLE_GIFT = 1
        const val TYPE_MULTIPLE_GIFT = 2
    }
}
