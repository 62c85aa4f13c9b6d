/*
 * Wraps a single JmVote record in a public field with a getter.
 */
package app.vote;

import pb.nano.JmRoomExt;

public class VoteHolder {
    public JmRoomExt.JmVote vote;

    public VoteHolder(JmRoomExt.JmVote vote) {
        this.vote = vote;
    }

    public JmRoomExt.JmVote getVote() {
        return vote;
    }
}
