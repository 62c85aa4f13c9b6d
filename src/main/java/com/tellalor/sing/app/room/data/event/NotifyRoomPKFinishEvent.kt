/*
 * Holds one JmRoomExt.BroadcastRoomBattle message in a read-only property, with generated
 * data-class equality and copy.
 */
package com.tellalor.sing.app.room.data.event

import pb.nano.JmRoomExt

data class NotifyRoomPKFinishEvent(val data: JmRoomExt.BroadcastRoomBattle)
