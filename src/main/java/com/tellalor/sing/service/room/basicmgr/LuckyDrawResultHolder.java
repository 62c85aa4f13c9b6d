package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * An EmptyBaseT0 carrying one draw result, stored as given with no null check.
 */
public class LuckyDrawResultHolder extends EmptyBaseT0 {
	public JmRoomExt.JmLuckyDrawResult value;

	public LuckyDrawResultHolder(JmRoomExt.JmLuckyDrawResult value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawResult getValue() {
		return value;
	}
}
