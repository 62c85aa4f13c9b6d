/*
 * Describes one banner waiting to be shown: its type, an optional VIP enter-room or room check-in
 * payload, a priority fixed from the type when built, and its creation time. Priority and time
 * together decide the banner's place in the manager's queue.
 */
package com.tellalor.sing.app.room.flowingbanner

import com.tellalor.sing.service.room.basicmgr.RoomInfoRecord
import pb.nano.JmRoomExt

class FlowingBannerBean(
    var type: Int = TYPE_UNKNOWN
) {
    companion object {
        const val TYPE_UNKNOWN = -1
        const val TYPE_GIFT = 0
        const val TYPE_VIP_ENTER_ROOM = 1
        const val TYPE_CRACK_EGG = 2
        const val TYPE_ROOM_LEVEL = 3
        const val TYPE_VIP_LEVEL_UPGRADE = 4
        const val TYPE_VIP_ONLINE = 5
        const val TYPE_PUNCH_CARD = 6

        const val PRIORITY_NORMAL = 1
        const val PRIORITY_GIFT = 2
        const val PRIORITY_VIP_ENTER_ROOM = 3
    }

    var vipEnterRoomEvent: RoomInfoRecord? = null
    var roomCheckin: JmRoomExt.BroadcastRoomCheckin? = null

    var priority: Int = PRIORITY_NORMAL
    /**
     * Set at construction; banners with equal priority are ordered by this value.
     */
    var timeStamp: Long = System.currentTimeMillis()

    /**
     * Priority is derived once here, so assigning type later leaves it unchanged; for example
     * TYPE_PUNCH_CARD gets 3 like VIP entry, TYPE_GIFT gets 2, and TYPE_CRACK_EGG falls to 1.
     */
    init {
        priority = setupPriority()
    }

    private fun getTypeName(): String {
        return when (type) {
            TYPE_VIP_ENTER_ROOM -> "VIP进房特效"
            TYPE_GIFT -> "礼物"
            else -> ""
        }
    }

    private fun setupPriority(): Int {
        return when (type) {
            TYPE_VIP_ENTER_ROOM -> {
                PRIORITY_VIP_ENTER_ROOM
            }
            TYPE_GIFT -> {
                PRIORITY_GIFT
            }
            TYPE_PUNCH_CARD -> {
                PRIORITY_VIP_ENTER_ROOM
            }
            else -> {
                PRIORITY_NORMAL
            }
        }
    }

    override fun toString(): String {
        return "FlowingBannerBean(type=${getTypeName()}, priority=$priority, timeStamp=$timeStamp)"
    }

}
