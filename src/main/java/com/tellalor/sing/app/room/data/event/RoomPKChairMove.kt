/*
 * Holds one JmRoomExt.JmBroadcastChairMove message in a read-only data-class property.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class RoomPKChairMove(val data: JmRoomExt.JmBroadcastChairMove)
