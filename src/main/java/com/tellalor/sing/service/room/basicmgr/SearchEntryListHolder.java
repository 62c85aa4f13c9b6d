/*
 * Wraps one list of player search entries, held by reference and exposed through the public field
 * and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

import pb.nano.JmCommonExt;

public class SearchEntryListHolder {
	public List<JmCommonExt.JmSearchPlayerEntry> value;

	public SearchEntryListHolder(List<JmCommonExt.JmSearchPlayerEntry> value) {
		this.value = value;
	}

	public List<JmCommonExt.JmSearchPlayerEntry> getValue() {
		return value;
	}
}
