/*
 * Pairs an int code with a text string; the constructor takes the code first, and only the text
 * has a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class SeatNameHolder {
	public String text;
	public int code;

	public SeatNameHolder(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
