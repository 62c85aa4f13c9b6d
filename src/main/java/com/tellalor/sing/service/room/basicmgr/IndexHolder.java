/*
 * Wraps one mutable int, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IndexHolder {
	public int value;

	public IndexHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
