package app.model2;

import pb.nano.JmUserExt;

/**
 * Visitor counts of a player's page and the owner of that page.
 */
public class VisitNumEvent {
    private final JmUserExt.JmVisitNumRes visitNum;
    private final long ownerId;

    public VisitNumEvent(JmUserExt.JmVisitNumRes visitNum, long ownerId) {
        this.visitNum = visitNum;
        this.ownerId = ownerId;
    }

    public JmUserExt.JmVisitNumRes getVisitNum() {
        return visitNum;
    }

    public long getOwnerId() {
        return ownerId;
    }
}
