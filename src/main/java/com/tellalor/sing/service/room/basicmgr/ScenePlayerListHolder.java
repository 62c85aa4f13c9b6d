/*
 * Wraps one list of scene players, stored by reference, so the creator and the readers see the
 * same later changes.
 */
package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

import pb.nano.JmRoomExt;

public class ScenePlayerListHolder {
	public List<JmRoomExt.JmScenePlayer> value;

	public ScenePlayerListHolder(List<JmRoomExt.JmScenePlayer> value) {
		this.value = value;
	}

	public List<JmRoomExt.JmScenePlayer> getValue() {
		return value;
	}
}
