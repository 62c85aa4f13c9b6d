/*
 * Wraps one mutable int, exposed only through the public field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RankHolder {
	public int value;

	public RankHolder(int value) {
		this.value = value;
	}
}
