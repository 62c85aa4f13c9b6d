/*
 * Callback contract for publishing a result, starting a date choice and selecting a player.
 */
package com.tellalor.sing.service.room.basicmgr;

public interface RoomThemeListener {
    
    void publishResult();
    
    void startDateChoice();
    
    void selectMate(long playerId);
}
