/*
 * Orders MarqueeBeans for the priority queue: higher priority first, then the earlier timeStamp.
 */
package com.tellalor.sing.app.room.track

import java.util.Comparator

class MarqueeComparator : Comparator<MarqueeBean> {


    /**
     *
     * 比较规则：
     * 1.优先级相同，时间先后
     * 2. 优先级不同，优先级数值高的排在前面
     */
    override fun compare(item: MarqueeBean, other: MarqueeBean): Int {
        // Example: equal priorities with timestamps 1000 and 1500 give -500, so the older sorts
        // first; priorities 10 and 5 give -5, so the higher sorts first.
        return if (other.priority == item.priority) {
            (item.timeStamp - other.timeStamp).toInt()
        } else {
            other.priority - item.priority
        }
    }
}
