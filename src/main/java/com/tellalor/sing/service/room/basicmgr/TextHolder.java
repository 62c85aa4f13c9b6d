/*
 * Wraps one mutable String, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class TextHolder {
	public String value;

	public TextHolder(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
