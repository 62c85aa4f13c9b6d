package app.model2;

import pb.nano.JmUserExt;

/**
 * A player's wealth level went up (server push 500007). The push carries the player's id, name
 * and new level.
 */
public class WealthLevelChangeEvent {
    private final JmUserExt.JmBroadcastWealthLevel broadcast;

    public WealthLevelChangeEvent(JmUserExt.JmBroadcastWealthLevel broadcast) {
        this.broadcast = broadcast;
    }

    public JmUserExt.JmBroadcastWealthLevel getPlayerInfo() {
        return broadcast;
    }

    public JmUserExt.JmBroadcastWealthLevel getUser() {
        return broadcast;
    }
}
