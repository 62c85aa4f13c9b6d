package app.model2;

import com.tellalor.sing.service.user.bean.JMUserBean;

/**
 * Answer to a player-info query. type is the caller's query source (the subscriber for that
 * source acts on it), playerId the queried id, profile the loaded profile or null when the
 * query failed. extra is null in every answer so far.
 * Subscribers read the same values under the names of their screens: from/code/requestType/queryFrom for
 * type, uid for playerId, user/userProfile for profile.
 */
public class PlayerInfoRspEvent {
    private final int type;
    private final long playerId;
    private final JMUserBean profile;
    private final Object extra;

    public PlayerInfoRspEvent(int type, long playerId, JMUserBean profile, Object extra) {
        this.type = type;
        this.playerId = playerId;
        this.profile = profile;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public int getFrom() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public int getRequestType() {
        return type;
    }

    public int getQueryFrom() {
        return type;
    }

    public long getPlayerId() {
        return playerId;
    }

    public long getUid() {
        return playerId;
    }

    public JMUserBean getProfile() {
        return profile;
    }

    public JMUserBean getUser() {
        return profile;
    }

    public JMUserBean getUserProfile() {
        return profile;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "PlayerInfoRspEvent{type=" + type + ", playerId=" + playerId + ", profile=" + profile + "}";
    }
}
