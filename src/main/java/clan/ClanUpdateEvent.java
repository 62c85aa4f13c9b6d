package clan;

/**
 * A player's clan changed, from the server's clan notice.
 */
public class ClanUpdateEvent {
    private final long playerId;
    private final long clanId;

    public ClanUpdateEvent(long playerId, long clanId) {
        this.playerId = playerId;
        this.clanId = clanId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public long getClanId() {
        return clanId;
    }
}
