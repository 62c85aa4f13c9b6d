package app.vote;

import pb.nano.JmRoomExt;

/**
 * The vote info of the user's room as the server answered it (GetVoteInfo): the vote's name, its
 * players with their counts, the seconds left and whom the user voted for.
 */
public class VoteStub {
    public final JmRoomExt.JmGetVoteInfoRes info;

    public VoteStub(JmRoomExt.JmGetVoteInfoRes info) {
        this.info = info;
    }

    public JmRoomExt.JmGetVoteInfoRes getInfo() {
        return info;
    }
}
