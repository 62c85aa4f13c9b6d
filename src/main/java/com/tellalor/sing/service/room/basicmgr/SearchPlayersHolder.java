/*
 * Wraps one player-search message, stored as given and exposed through the field and getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmUserExt;

public class SearchPlayersHolder {
	public JmUserExt.JmSearchPlayers value;

	public SearchPlayersHolder(JmUserExt.JmSearchPlayers value) {
		this.value = value;
	}

	public JmUserExt.JmSearchPlayers getValue() {
		return value;
	}
}
