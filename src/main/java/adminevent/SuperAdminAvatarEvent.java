package adminevent;

/**
 * A super admin tapped an avatar on the rank page: the player's id and icon, and a flag the rank page passes as false.
 */
public class SuperAdminAvatarEvent {
    private final long playerId;
    private final boolean flag;
    private final String icon;

    public SuperAdminAvatarEvent(long playerId, boolean flag, String icon) {
        this.playerId = playerId;
        this.flag = flag;
        this.icon = icon;
    }

    public long getPlayerId() {
        return playerId;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }
}
