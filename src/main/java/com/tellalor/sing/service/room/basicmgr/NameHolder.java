/*
 * Wraps one mutable String, stored as given and returned by getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class NameHolder {
	public String value;

	public NameHolder(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
