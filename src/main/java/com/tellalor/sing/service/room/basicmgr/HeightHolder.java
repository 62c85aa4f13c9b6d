/*
 * Wraps one mutable int, with no getter, only the field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class HeightHolder {
	public int value;

	public HeightHolder(int value) {
		this.value = value;
	}
}
