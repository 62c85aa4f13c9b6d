package app.model2;

import pb.nano.JmUserExt;

/**
 * The player's visitor statistics as loaded from the server.
 */
public class VisitorStatEvent {
    private final JmUserExt.JmVisitorStatRes stat;

    public VisitorStatEvent(JmUserExt.JmVisitorStatRes stat) {
        this.stat = stat;
    }

    public JmUserExt.JmVisitorStatRes getStat() {
        return stat;
    }
}
