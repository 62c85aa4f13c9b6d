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

}
