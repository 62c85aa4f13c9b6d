package app.model2;

import pb.nano.JmUserExt;

/**
 * An active ban of the user (types 1, 4 and 5), kept sticky for screens opened later.
 */
public class BroadcastBanEvent {
    private final JmUserExt.JmBroadcastBan broadcastBan;

    public BroadcastBanEvent(JmUserExt.JmBroadcastBan broadcastBan) {
        this.broadcastBan = broadcastBan;
    }

    public JmUserExt.JmBroadcastBan getBroadcastBan() {
        return broadcastBan;
    }
}
