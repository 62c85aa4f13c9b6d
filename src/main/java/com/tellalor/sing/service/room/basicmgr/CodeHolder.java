/*
 * Wraps one mutable int, reachable only through the public field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class CodeHolder {
	public int value;

	public CodeHolder(int value) {
		this.value = value;
	}
}
