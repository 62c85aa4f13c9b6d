/*
 * Wraps one mutable int, reachable only through the public field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntValueHolder {
	public int value;

	public IntValueHolder(int value) {
		this.value = value;
	}
}
