/*
 * Groups decoration items with a title and an enabled flag. Unlike the scene-player results, the
 * constructor takes the flag first, then the list, then the title, and the list is kept by
 * reference.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

import pb.nano.JmRoomExt;

public class ThemeListResult {
	public List<JmRoomExt.JmRoomAllDecorateItem> items;
	public String title;
	public boolean enabled;

	public ThemeListResult(boolean enabled, List<JmRoomExt.JmRoomAllDecorateItem> items, String title) {
		this.enabled = enabled;
		this.items = items;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<JmRoomExt.JmRoomAllDecorateItem> getItems() {
		return items;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
