/*
 * Groups a list of scene players with an enabled flag and a title. The list reference is kept as
 * given, so later changes to that list show through getItems, and every field stays public and
 * mutable.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

import pb.nano.JmRoomExt;

public class ScenePlayerBundle {
	public List<JmRoomExt.JmScenePlayer> items;
	public boolean enabled;
	public String title;

	public ScenePlayerBundle(List<JmRoomExt.JmScenePlayer> items, boolean enabled, String title) {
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
