/*
 * Builds a room decoration record from an optional server item by copying its fields. For a
 * positive decorateId, it also fills isBelong and weight from the decoration config held by the
 * room theme controller. With no item, every field keeps its default.
 */
package com.tellalor.sing.app.room.main.theme

import com.tellalor.sing.service.room.RoomComponentProvider

import app.service.ServiceLocator

import pb.nano.JmRoomExt

/**
 * <p>房间装饰品信息对象
 */
class RoomThemeInfo(item: JmRoomExt.JmRoomAllDecorateItem? = null) {

    var decorateId: Long = -1
    var decorateType: Int = 0
    var endTime: Long = 0
    var isUse: Boolean = false
    var isLock: Boolean = false
    var isBelong: Boolean = false
    var vipLevel: Int = 0
    var weight: Int = 0

    init {
        item?.let {
            decorateId = item.decorateId
            decorateType = it.decorateType
            endTime = it.endTime
            isUse = it.isUse
            vipLevel = it.vipLevel
            isLock = it.isLocked

            // Ids of 0 or below skip the config lookup, and so does a missing config, so isBelong
            // stays false and weight stays 0.
            if (decorateId > 0) {
                val decorateConfig = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .roomBasicMgr
                    .roomThemeCtrl
                    .roomDecorateConfigManager
                    .getDecorateConfigById(decorateId)
                if (decorateConfig != null) {
                    isBelong = decorateConfig.isBelong
                    weight = decorateConfig.weight
                }
            }
        }
    }
}
