package app.model2;

import pb.nano.JmUserExt;

/**
 * Result of loading the user's level info: success and the server's answer (null on failure).
 */
public class MasterLevelEvent {
    private final boolean success;
    private final JmUserExt.JmLevelRes levelRes;

    public MasterLevelEvent(boolean success, JmUserExt.JmLevelRes levelRes) {
        this.success = success;
        this.levelRes = levelRes;
    }

    public boolean isSuccess() {
        return success;
    }

    public JmUserExt.JmLevelRes getLevelRes() {
        return levelRes;
    }
}
