/*
 * Wraps one mutable long, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class TimestampHolder {
	public long value;

	public TimestampHolder(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}
}
