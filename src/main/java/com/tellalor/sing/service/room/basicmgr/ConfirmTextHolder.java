/*
 * Pairs an enabled flag with a text string. The constructor stores both as given, without checks,
 * and both stay public and mutable.
 */
package com.tellalor.sing.service.room.basicmgr;

public class ConfirmTextHolder {
	public boolean enabled;
	public String text;

	public ConfirmTextHolder(boolean enabled, String text) {
		this.enabled = enabled;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
