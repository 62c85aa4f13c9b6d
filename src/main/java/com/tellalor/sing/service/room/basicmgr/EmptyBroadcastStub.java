/*
 * Empty class with a no-argument constructor and no fields.
 */
package com.tellalor.sing.service.room.basicmgr;

public class EmptyBroadcastStub {
	public EmptyBroadcastStub() {
	}
}
