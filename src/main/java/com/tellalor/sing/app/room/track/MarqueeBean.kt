/*
 * A marquee message whose type picks which nullable payload field the caller fills after
 * construction. The type also fixes the priority once, at creation. MarqueeComparator orders the
 * queue by that priority and by the creation timeStamp.
 */
package com.tellalor.sing.app.room.track

import com.tellalor.sing.app.common.data.JMFlyScreenBean
import pb.nano.JmActivityExt
import pb.nano.JmRoomExt
import pb.nano.JmSystemExt

class MarqueeBean(
    var type: Int = TYPE_UNKNOWN
) {

    var systemNotice: JmSystemExt.JMSystemNotice? = null //系统公告
    var giftFlyScreen: JMFlyScreenBean? = null //礼物大飞屏
    var topGiftMarqueeInfoBean: TopGiftMarqueeInfoBean? = null //头条礼物
    var roomLevelEvent: JmRoomExt.BroadcastRoomLevelToAllRoom? = null
    var vipLevelUpgradeEvent: JmRoomExt.BroadcastRoomVipLevelUp? = null
    var vipOnlineEvent: JmRoomExt.BroadcastRoomVipOnline? = null
    var acMarquee: JmActivityExt.BroadcastAcMarquee? = null
    var priority = PRIORITY_NORMAL
    /**
     * Creation time in milliseconds; among beans of equal priority, the older one plays first.
     */
    var timeStamp = System.currentTimeMillis()

    /**
     * Priority is derived only here, from the constructor's type. Assigning type later leaves
     * priority unchanged, though writing priority directly still affects ordering.
     */
    init {
        priority = setupPriority()
    }

    /**
     * Used only by toString for logging; any unlisted type yields an empty name.
     */
    private fun getTypeName(): String {
        return when (type) {
            TYPE_TOP_GIFT -> "头条礼物"
            TYPE_GIFT -> "礼物"
            TYPE_RED_PACK -> "福袋"
            TYPE_CRACK_EGG -> "砸蛋"
            TYPE_ROOM_LEVEL -> "房间升级"
            TYPE_VIP_LEVEL_UPGRADE -> "VIP升级"
            TYPE_VIP_ONLINE -> "VIP上线全服通知"
            TYPE_AC_MARQUEE -> "活动跑马灯"
            TYPE_LUCKY_GIFT -> "幸运礼物"
            else -> ""
        }
    }

    /**
     * Maps type to its priority constant; unlisted types, including TYPE_UNKNOWN, get
     * PRIORITY_NORMAL. Example: TYPE_VIP_ONLINE gives 6, so it plays before a TYPE_GIFT bean at 2.
     */
    private fun setupPriority(): Int {
        return when (type) {
            TYPE_TOP_GIFT -> {
                PRIORITY_TOP_GIFT
            }

            TYPE_GIFT -> {
                PRIORITY_GIFT
            }

            TYPE_RED_PACK -> {
                PRIORITY_RED_PACK
            }

            TYPE_LUCKY_GIFT -> {
                PRIORITY_LUCKY_GIFT
            }

            TYPE_CRACK_EGG -> {
                PRIORITY_CRACK_EGG
            }

            TYPE_ROOM_LEVEL -> {
                PRIORITY_ROOM_LEVEL_UPGRADE
            }

            TYPE_VIP_LEVEL_UPGRADE -> {
                PRIORITY_VIP_LEVEL_UPGRADE
            }

            TYPE_VIP_ONLINE -> {
                PRIORITY_VIP_ONLINE
            }

            TYPE_AC_MARQUEE -> {
                PRIORITY_AC_MARQUEE
            }

             else -> {
                PRIORITY_NORMAL
            }
        }
    }

    override fun toString(): String {
        return "MarqueeBean(type=${getTypeName()}, priority=$priority, timeStamp=$timeStamp)"
    }

    companion object {
        const val TYPE_UNKNOWN = -1 // 未知
        const val TYPE_GIFT = 0 //跑马灯礼物
        const val TYPE_RED_PACK = 1 //福袋
        const val TYPE_CRACK_EGG = 2 //砸蛋
        const val TYPE_ROOM_LEVEL = 3 //房间升级
        const val TYPE_VIP_LEVEL_UPGRADE = 4 //vip升级
        const val TYPE_VIP_ONLINE = 5 //vip上线全服通知
        const val TYPE_AC_MARQUEE = 6 //活动跑马灯
        const val TYPE_LUCKY_GIFT = 7 //幸运礼物
        /**
         * No constants exist for 8 or 9, so such a type gets an empty name and normal priority.
         */
        const val TYPE_TOP_GIFT = 10 //头条礼物


        /**
         * Higher values play first. Several types share a value (red pack, lucky gift and crack
         * egg at 5; VIP online and activity at 6), and those are ordered by timeStamp alone.
         */
        const val PRIORITY_NORMAL = 1
        const val PRIORITY_GIFT = 2
        const val PRIORITY_ROOM_LEVEL_UPGRADE = 3
        const val PRIORITY_VIP_LEVEL_UPGRADE = 4
        const val PRIORITY_RED_PACK = 5
        const val PRIORITY_LUCKY_GIFT = 5
        const val PRIORITY_CRACK_EGG = 5
        const val PRIORITY_VIP_ONLINE = 6
        const val PRIORITY_AC_MARQUEE = 6

        const val PRIORITY_TOP_GIFT = 10
    }


}
