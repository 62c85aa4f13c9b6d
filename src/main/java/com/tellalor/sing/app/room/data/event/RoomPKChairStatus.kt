/*
 * Holds one JmRoomExt.JmBroadcastChairStatus message in a read-only data-class property.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class RoomPKChairStatus(val data: JmRoomExt.JmBroadcastChairStatus)
