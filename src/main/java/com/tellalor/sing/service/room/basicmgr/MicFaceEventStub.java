package com.tellalor.sing.service.room.basicmgr;

/**
 * A LuckyDrawEvent subtype that adds no fields of its own.
 */
public class MicFaceEventStub extends LuckyDrawEvent {
	public MicFaceEventStub() {
	}
}
