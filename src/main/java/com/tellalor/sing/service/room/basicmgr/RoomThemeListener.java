package com.tellalor.sing.service.room.basicmgr;

/**
 * Three callbacks with no default bodies, so every implementer must define all three.
 */
public interface RoomThemeListener {
    
    void onStart();
    
    void onStop();
    
    void onProgress(long progress);
}
