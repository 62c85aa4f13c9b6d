package com.tellalor.sing.service.room.basicmgr;

/**
 * A LuckyDrawEventBase subtype that adds no fields of its own.
 */
public class LuckyDrawEventStub extends LuckyDrawEventBase {
	public LuckyDrawEventStub() {
	}
}
