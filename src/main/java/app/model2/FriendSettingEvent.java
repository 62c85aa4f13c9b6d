package app.model2;

import java.util.Arrays;

/**
 * A player's friend setting changed (server push): the player, the setting type and its
 * values. Type 5 is the private chat permission, its first value the new option.
 */
public class FriendSettingEvent {
    private final long playerId;
    private final int type;
    private final int[] values;

    public FriendSettingEvent(long playerId, int type, int[] values) {
        this.playerId = playerId;
        this.type = type;
        this.values = values;
    }

    public long getPlayerId() {
        return playerId;
    }

    public int getType() {
        return type;
    }

    public int[] getValues() {
        return values;
    }

    public int[] getOptions() {
        return values;
    }

    @Override
    public String toString() {
        return "FriendSettingEvent{playerId=" + playerId + ", type=" + type + ", values=" + Arrays.toString(values) + "}";
    }
}
