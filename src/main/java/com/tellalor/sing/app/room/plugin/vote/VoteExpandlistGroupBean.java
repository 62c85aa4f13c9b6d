/*
 * Plain data holder for one vote in the record list delivered to IVoteRecordRoom. It holds the
 * vote's time, its count kept as a String, its name, and the list of VoteExpandlistChildBean rows
 * for its players.
 */
package com.tellalor.sing.app.room.plugin.vote;

import java.util.List;

public class VoteExpandlistGroupBean {

    private long time;
    private String count;
    private String voteName;
    private List<VoteExpandlistChildBean> vote;

    public String getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }

    public List<VoteExpandlistChildBean> getVote() {
        return vote;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVote(List<VoteExpandlistChildBean> vote) {
        this.vote = vote;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }
}
