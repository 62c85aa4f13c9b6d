/*
 * Receives chair events that BaseChairPattern passes on: players sitting, leaving or moving,
 * speaking state, speak on/off and chair toggles.
 */
package app.room.chair;

public interface ChairCallback {

    void onChairToggle(int chairId, boolean enabled);

    void onPlayerLeaveChair(long playerId, int chairIndex, String message);

    void onPlayerLeft(long playerId);

    void onChairMoved(int fromChairId, int toChairId);

    /**
     * BaseChairPattern passes whether the local user was affected, not whether anything changed.
     */
    void onSelfChairStateChanged(boolean changed);

    void onPlayerSitChair(long playerId, int chairIndex, String message);

    void onSpeakStateChanged(boolean speaking, long playerId);

    void onSpeakOnOff(boolean on);
}
