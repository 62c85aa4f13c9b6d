/*
 * Wraps one mutable boolean, read through the public field or getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class ActiveFlagHolder {
	public boolean value;

	public ActiveFlagHolder(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}
}
