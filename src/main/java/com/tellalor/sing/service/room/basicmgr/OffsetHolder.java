/*
 * Wraps one mutable int that has no getter, only the field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class OffsetHolder {
	public int value;

	public OffsetHolder(int value) {
		this.value = value;
	}
}
