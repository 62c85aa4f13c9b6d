package app.model2;

import pb.nano.JmUserExt;

/**
 * Events of the user module.
 */
public class UserEvents {

    public static class LoginSucceedEvent {
    }

    /**
     * A ban notice answered by the server.
     */
    public static class BanRspEvent {
        private final JmUserExt.JmBroadcastBan ban;

        public BanRspEvent(JmUserExt.JmBroadcastBan ban) {
            this.ban = ban;
        }

        public JmUserExt.JmBroadcastBan getBan() {
            return ban;
        }
    }
}
