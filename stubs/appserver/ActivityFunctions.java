// Stand-in of the app's server (a host that can't be had): the activity servant. Part of AppServer.
package appserver;

import pb.nano.JmActivityExt;

/**
 * activity.ActivityExtObj: the operator's activities (PullJMActivity: their banners and each user's
 * part in them) and a room's treasure box (QueryBoxStatus, whose answer carries nothing). The
 * stand-in holds no activity and no box, so both are answered empty.
 */
class ActivityFunctions {
    static final String SERVANT = "activity.ActivityExtObj";

    private final AppServer server;

    ActivityFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "PullJMActivity", (packet, session) -> new JmActivityExt.PullJMActivityRes());
        server.register(SERVANT, "QueryBoxStatus", (packet, session) -> new JmActivityExt.QueryBoxStatusRes());
    }
}
