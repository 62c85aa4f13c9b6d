/*
 * Wraps one mutable int, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class LevelHolder {
	public int value;

	public LevelHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
