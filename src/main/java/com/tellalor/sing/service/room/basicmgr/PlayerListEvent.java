/*
 * Event wrapping a player-list response, kept as the same object that was passed in.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class PlayerListEvent {
    public JmRoomExt.JmPlayerListRes playerList;

    public PlayerListEvent(JmRoomExt.JmPlayerListRes response) {
        playerList = response;
    }
}
