/*
 * Callback contract for an int mode change and for closing.
 */
package com.tellalor.sing.service.room.basicmgr;

public interface RoomSeatControl {
    
    void onModeChanged(int mode);
    
    void onClose();

}
