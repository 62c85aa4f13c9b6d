/*
 * Holds one JmRoomExt.JmBroadcastChairSpeakOnOff message in a read-only data-class property.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class RoomPKChairSpeakOnOff(val data: JmRoomExt.JmBroadcastChairSpeakOnOff)
