/*
 * Holds one JmRoomExt.JmBroadcastChairSpeak message in a read-only data-class property.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class RoomPKChairSpeak(val data: JmRoomExt.JmBroadcastChairSpeak)
