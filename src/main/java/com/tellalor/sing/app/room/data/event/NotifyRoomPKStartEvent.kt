/*
 * Holds one JmRoomExt.BroadcastRoomBattle message, the same payload type the finish event carries.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class NotifyRoomPKStartEvent(val data: JmRoomExt.BroadcastRoomBattle)
