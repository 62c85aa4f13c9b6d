/*
 * Wraps one array of broadcast chat messages; the array reference is stored and returned as given,
 * so callers share it.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class BroadcastChatArray {
	public JmRoomExt.JmBroadcastChat[] value;

	public BroadcastChatArray(JmRoomExt.JmBroadcastChat[] value) {
		this.value = value;
	}

	public JmRoomExt.JmBroadcastChat[] getValue() {
		return value;
	}
}
