package app.model2;

/**
 * A player got a new short ("good") account number (server push): the new short id and the
 * player's own id.
 */
public class ModifyGoodAccountEvent {
    private final long shortId;
    private final long playerId;

    public ModifyGoodAccountEvent(long shortId, long playerId) {
        this.shortId = shortId;
        this.playerId = playerId;
    }

    public long getShortId() {
        return shortId;
    }

    public long getPlayerId() {
        return playerId;
    }
}
