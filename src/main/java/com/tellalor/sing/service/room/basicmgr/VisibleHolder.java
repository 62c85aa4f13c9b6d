/*
 * Wraps one mutable boolean, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class VisibleHolder {
	public boolean value;

	public VisibleHolder(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}
}
