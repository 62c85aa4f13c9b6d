/*
 * Wraps an array of JmVotePlayer records in a public field, exposed through a getter.
 */
package app.vote;

import pb.nano.JmRoomExt;

public class VotePlayersHolder {
    public JmRoomExt.JmVotePlayer[] players;

    public VotePlayersHolder(JmRoomExt.JmVotePlayer[] players) {
        this.players = players;
    }

    public JmRoomExt.JmVotePlayer[] getPlayers() {
        return players;
    }
}
