package com.tellalor.sing.service.room.basicmgr;

/**
 * A LuckyDrawEvent subtype that adds no fields of its own.
 */
public class LuckyDrawEventStub extends LuckyDrawEvent {
	public LuckyDrawEventStub() {
	}
}
