package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * A LuckyDrawEvent carrying one stage response, stored as given with no null check.
 */
public class LuckyDrawStageHolder extends LuckyDrawEvent {
	public JmRoomExt.JmLuckyDrawStageRes value;

	public LuckyDrawStageHolder(JmRoomExt.JmLuckyDrawStageRes value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawStageRes getValue() {
		return value;
	}
}
