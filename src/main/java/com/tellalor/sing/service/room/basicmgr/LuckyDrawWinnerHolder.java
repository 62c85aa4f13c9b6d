package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * A LuckyDrawEventBase carrying one winner, stored as given with no null check.
 */
public class LuckyDrawWinnerHolder extends LuckyDrawEventBase {
	public JmRoomExt.JmLuckyDrawWinner value;

	public LuckyDrawWinnerHolder(JmRoomExt.JmLuckyDrawWinner value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawWinner getValue() {
		return value;
	}
}
