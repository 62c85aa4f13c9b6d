/*
 * Orders gift animations by higher priority first, then by earlier sendTime.
 */
package com.tellalor.sing.service.gift.data

class AnimBeanComparator: Comparator<JMGiftAnimBean> {
    override fun compare(o1: JMGiftAnimBean, o2: JMGiftAnimBean): Int {
        return if (o2.priority == o1.priority) {
            o1.sendTime.compareTo(o2.sendTime)
        } else {
            o2.priority - o1.priority
        }
    }
}
