/*
 * Plain data holder for one player's row inside a vote record group: avatar icon, nickname,
 * numeric player id, and the vote value, which is kept as a String rather than a number.
 */
package com.tellalor.sing.app.room.plugin.vote;

public class VoteExpandlistChildBean {

    private String icon;
    private String nickName;
    private long PlayerId;
    private String Vote;

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPlayerId() {
        return PlayerId;
    }

    public String getVote() {
        return Vote;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayerId(long PlayerId) {
        this.PlayerId = PlayerId;
    }

    public void setVote(String Vote) {
        this.Vote = Vote;
    }
}
