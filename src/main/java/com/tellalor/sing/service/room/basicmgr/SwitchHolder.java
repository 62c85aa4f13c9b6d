/*
 * Wraps one mutable boolean, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class SwitchHolder {
	public boolean value;

	public SwitchHolder(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}
}
