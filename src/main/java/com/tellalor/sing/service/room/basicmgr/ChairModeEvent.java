/*
 * Carries a chair mode value that RoomService posts on the event bus after a chair-mode broadcast.
 */
package com.tellalor.sing.service.room.basicmgr;

public class ChairModeEvent {

    public int chairMode;

    public ChairModeEvent(int chairMode) {
        this.chairMode = chairMode;
    }

    public int getChairMode() {
        return chairMode;
    }
}
