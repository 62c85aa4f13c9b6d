/*
 * Holds one page of user vote log records and a flag telling whether more pages remain.
 */
package app.vote;

import pb.nano.JmRoomExt;

public class UserVoteLogs {
    public JmRoomExt.JmUserVoteLog[] logs;
    public boolean hasMore;

    public UserVoteLogs(JmRoomExt.JmUserVoteLog[] logs, boolean hasMore) {
        this.logs = logs;
        this.hasMore = hasMore;
    }

    public JmRoomExt.JmUserVoteLog[] getLogs() {
        return logs;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
