package app.model2;

import java.util.List;

import pb.nano.JmCommonExt;

/**
 * Visitors of a player's page as loaded from the server, and the owner of that page.
 */
public class ResourceUtils {
    private final List<JmCommonExt.JmVisitorInfo> list;
    private final long ownerId;

    public ResourceUtils(List<JmCommonExt.JmVisitorInfo> list, long ownerId) {
        this.list = list;
        this.ownerId = ownerId;
    }

    public List<JmCommonExt.JmVisitorInfo> getList() {
        return list;
    }

    public long getOwnerId() {
        return ownerId;
    }
}
