/*
 * Wraps one player-enter broadcast message, exposed only through its public field.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class PlayerEnterHolder {
	public JmRoomExt.JmBroadcastPlayerEnter value;

	public PlayerEnterHolder(JmRoomExt.JmBroadcastPlayerEnter value) {
		this.value = value;
	}
}
