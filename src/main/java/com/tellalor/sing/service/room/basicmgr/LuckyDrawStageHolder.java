package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * An EmptyBaseT0 carrying one stage response, stored as given with no null check.
 */
public class LuckyDrawStageHolder extends EmptyBaseT0 {
	public JmRoomExt.JmLuckyDrawStageRes value;

	public LuckyDrawStageHolder(JmRoomExt.JmLuckyDrawStageRes value) {
		this.value = value;
	}

	public JmRoomExt.JmLuckyDrawStageRes getValue() {
		return value;
	}
}
