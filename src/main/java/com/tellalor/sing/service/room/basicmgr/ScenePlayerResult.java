/*
 * Groups a list of scene players with a title and an enabled flag. The constructor takes them as
 * list, flag, then title, and keeps the list by reference rather than copying it.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

import pb.nano.JmRoomExt;

public class ScenePlayerResult {
	public List<JmRoomExt.JmScenePlayer> items;
	public String title;
	public boolean enabled;

	public ScenePlayerResult(List<JmRoomExt.JmScenePlayer> items, boolean enabled, String title) {
		this.items = items;
		this.enabled = enabled;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<JmRoomExt.JmScenePlayer> getItems() {
		return items;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
