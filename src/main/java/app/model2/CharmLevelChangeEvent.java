package app.model2;

import pb.nano.JmUserExt;

/**
 * A player's charm level went up (server push 500006). The push carries the player's id, name
 * and new level.
 */
public class CharmLevelChangeEvent {
    private final JmUserExt.JmBroadcastCharmLevel broadcast;

    public CharmLevelChangeEvent(JmUserExt.JmBroadcastCharmLevel broadcast) {
        this.broadcast = broadcast;
    }

    public JmUserExt.JmBroadcastCharmLevel getPlayerInfo() {
        return broadcast;
    }

    public JmUserExt.JmBroadcastCharmLevel getUser() {
        return broadcast;
    }
}
