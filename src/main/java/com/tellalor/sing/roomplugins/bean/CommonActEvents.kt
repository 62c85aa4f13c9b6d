package com.tellalor.sing.roomplugins.bean

import pb.nano.JmActivityExt

/**
 * describe：直播间中通用活动相关事件
 */
class CommonActEvents {
    /**
     * describe：处理宝箱开宝动画
     */
    class PlayTreasureBoxOpenAnimEvent(var boxOpenedInfo: JmActivityExt.BroadcastRoomBoxOpened)

    /**
     * describe：最新的礼物宝箱状态更新事件
     */
    class UpdateTreasureBoxStateEvent(var info: JmActivityExt.BroadcastRoomAcGiftChange)

    /**
     * describe：宝箱开宝结束
     */
    class TreasureBoxOpenedEvent
}
