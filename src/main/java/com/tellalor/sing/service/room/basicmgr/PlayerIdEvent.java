/*
 * Event wrapping a single player id, set by the constructor.
 */
package com.tellalor.sing.service.room.basicmgr;

public class PlayerIdEvent {
    public long playerId;

    public PlayerIdEvent(long id) {
        playerId = id;
    }
}
