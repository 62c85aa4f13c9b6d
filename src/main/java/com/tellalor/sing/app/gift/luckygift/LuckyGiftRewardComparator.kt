/*
 * Orders LuckyGiftRewardBean entries for the reward manager's priority queue.
 */
package com.tellalor.sing.app.gift.luckygift

import java.util.Comparator

/**
 * 奖励礼物比较器
 * 按中奖时间进行排序,哪个时间小,哪个在前面
 * 中奖时间相同,按奖励倍数从大到小排序,比如100倍排在10倍前面
 */
class LuckyGiftRewardComparator : Comparator<LuckyGiftRewardBean> {

    override fun compare(o1: LuckyGiftRewardBean, o2: LuckyGiftRewardBean): Int {
        if (o2.time == o1.time) {
            return o2.prize.multiplier - o1.prize.multiplier
        }
        // For example, times 1000 and 3000 give -2000, so the earlier reward sorts first.
        return (o1.time - o2.time).toInt()
    }
}
