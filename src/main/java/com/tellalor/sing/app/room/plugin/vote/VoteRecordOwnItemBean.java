/*
 * Holds one row of the vote record list: when the vote was cast, the player's nickname and id, and
 * the vote's name, filled from server logs.
 */
package com.tellalor.sing.app.room.plugin.vote;

public class VoteRecordOwnItemBean {
	/**
	 * Passed unchanged to DateUtils.formatMillis for both the date and clock columns.
	 */
	private long time;
	private String nickName;
	// 投票名字
	private String voteName;
	private String playerId;

	public String getNickName() {
		return nickName;
	}

	public String getPlayerId() {
		return playerId;
	}

	public long getTime() {
		return time;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}
}
