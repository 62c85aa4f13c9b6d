package com.tellalor.sing.service.room.basicmgr;

/**
 * An EmptyBaseT0 subtype that adds no fields of its own.
 */
public class LuckyDrawEventStub extends EmptyBaseT0 {
	public LuckyDrawEventStub() {
	}
}
