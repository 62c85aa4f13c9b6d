package player;

/**
 * Asks the room to add or follow a player, from a link in a system message.
 */
public class AddPlayerEvent {
    private final long playerId;
    private final boolean add;

    public AddPlayerEvent(long playerId, boolean add) {
        this.playerId = playerId;
        this.add = add;
    }

    public long getPlayerId() {
        return playerId;
    }

    public boolean isAdd() {
        return add;
    }
}
