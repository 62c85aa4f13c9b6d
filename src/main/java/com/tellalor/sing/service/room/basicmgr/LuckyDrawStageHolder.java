package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * A LuckyDrawEventBase carrying one stage response, stored as given with no null check.
 */
public class LuckyDrawStageHolder extends LuckyDrawEventBase {
	public JmRoomExt.JmLuckyDrawStageRes value;

	public LuckyDrawStageHolder(JmRoomExt.JmLuckyDrawStageRes value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawStageRes getValue() {
		return value;
	}
}
