/*
 * Wraps one mutable int, reachable only through the public field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class WidthHolder {
	public int value;

	public WidthHolder(int value) {
		this.value = value;
	}
}
