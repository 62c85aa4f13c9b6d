package com.tellalor.sing.app.room.activitys.dyactivityentrance

import pb.nano.JmRoomExt

/**
 * 房间实际动态活动的实体
 */
class RoomActivityBean(var activityCode: Int = -1, var pRoomIconItem: JmRoomExt.PRoomIconItem)
