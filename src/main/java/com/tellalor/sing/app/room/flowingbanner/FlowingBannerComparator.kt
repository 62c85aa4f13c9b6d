/*
 * Orders the manager's priority queue so its head is the highest-priority, earliest bean.
 */
package com.tellalor.sing.app.room.flowingbanner

import java.util.Comparator

class FlowingBannerComparator : Comparator<FlowingBannerBean> {
    override fun compare(o1: FlowingBannerBean, o2: FlowingBannerBean): Int {
        // Higher priority first; equal priorities keep arrival order
        if (o2.priority == o1.priority) {
            // Times 1000 and 1500 give -500, so the older bean comes first.
            return (o1.timeStamp - o2.timeStamp).toInt()
        }
        return o2.priority - o1.priority
    }


}
