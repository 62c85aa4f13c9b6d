package com.tellalor.sing.service.room.basicmgr;

/**
 * Room change callbacks. The interface gives no default bodies, so every implementer must define
 * all fourteen methods.
 */
public interface RoomEventListener {
    
    void onRefresh();
    
    void onLoadingChanged(boolean isLoading);
    
    void onRoomClosed();
    
    void onUserKicked(long userId);
    
    void onVisibilityChanged(boolean shouldShow);
    
    void onCountChanged(long micIndex, int count);
    
    void onGiftReceived(long giftId, int userId);
    
    void onReset();
    
    void onPermissionChanged(boolean isGranted, long userId);
    
    void onLevelChanged(int count, int oldCount);
    
    void onFlagChanged(int newFlag, boolean value);
    
    void onScoreUpdated(int score, long micType);
    
    void onSeatUpdated(int seatIndex, long userId);

    void onMicStateChanged(boolean open, long userId);

    /**
     * The names callers also use for the chair requests: leave and sit take the player first and
     * the chair second, setBanned the flag first and the player second.
     */
    default void leave(long playerId, int position) {
        onGiftReceived(playerId, position);
    }

    default void sit(long playerId, int position) {
        onCountChanged(playerId, position);
    }

    default void sitChair(long playerId, int position) {
        onCountChanged(playerId, position);
    }

    default void holdUserSitChair(long playerId, int position) {
        onCountChanged(playerId, position);
    }

    /**
     * An admin's hold puts the player on the chair: agreeing keeps the seat, refusing leaves it.
     */
    default void agreeHoldMic() {
    }

    default void refuseHoldMic(int position, long playerId) {
        leave(playerId, position);
    }

    default void setBanned(boolean banned, long playerId) {
        onMicStateChanged(banned, playerId);
    }

    default void moveChair(int fromPosition, int toPosition) {
        onLevelChanged(fromPosition, toPosition);
    }

    default void setAllChairsLocked(boolean locked) {
        onLoadingChanged(locked);
    }

    default void rankMic(boolean join, long playerId) {
        onPermissionChanged(join, playerId);
    }

    default void setSpeakOn(boolean speakOn) {
        onVisibilityChanged(speakOn);
    }
}
