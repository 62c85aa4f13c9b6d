/*
 * Holds one page of room vote log records and a flag telling whether more pages remain.
 */
package app.vote;

import pb.nano.JmRoomExt;

public class RoomVoteLogs {
    public JmRoomExt.JmRoomVoteLog[] logs;
    public boolean hasMore;

    public RoomVoteLogs(JmRoomExt.JmRoomVoteLog[] logs, boolean hasMore) {
        this.logs = logs;
        this.hasMore = hasMore;
    }

    public JmRoomExt.JmRoomVoteLog[] getLogs() {
        return logs;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
