/*
 * Wraps one mutable int, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class SeatIndexHolder {
	public int value;

	public SeatIndexHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
