package app.model2;

import pb.nano.JmUserExt;

/**
 * Posted when the user is banned from broadcasting; the ban is null when the dialog posts it.
 */
public class BroadcastBanEvent {

    private JmUserExt.JmBroadcastBan broadcastBan;

    public BroadcastBanEvent() {
    }

    public BroadcastBanEvent(JmUserExt.JmBroadcastBan broadcastBan) {
        this.broadcastBan = broadcastBan;
    }

    public JmUserExt.JmBroadcastBan getBroadcastBan() {
        return broadcastBan;
    }
}
