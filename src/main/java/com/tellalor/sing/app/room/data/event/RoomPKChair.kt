/*
 * Holds one JmRoomExt.JmBroadcastChair message in a read-only data-class property.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class RoomPKChair(val data: JmRoomExt.JmBroadcastChair)
