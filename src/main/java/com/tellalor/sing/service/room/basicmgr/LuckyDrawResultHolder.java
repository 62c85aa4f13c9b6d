package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * A LuckyDrawEventBase carrying one draw result, stored as given with no null check.
 */
public class LuckyDrawResultHolder extends LuckyDrawEventBase {
	public JmRoomExt.JmLuckyDrawResult value;

	public LuckyDrawResultHolder(JmRoomExt.JmLuckyDrawResult value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawResult getValue() {
		return value;
	}
}
