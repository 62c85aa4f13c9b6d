/*
 * Holds two public ints, an offset and a value; only the value has a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class PairHolder {
	public int offset;
	public int value;

	public PairHolder(int offset, int value) {
		this.offset = offset;
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
