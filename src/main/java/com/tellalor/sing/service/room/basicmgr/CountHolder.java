/*
 * Wraps one mutable int, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class CountHolder {
	public int value;

	public CountHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
