/*
 * Wraps one mutable long, exposed through the public field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class UserIdHolder {
	public long value;

	public UserIdHolder(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}
}
