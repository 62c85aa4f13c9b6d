package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * Room session operations: leave, enter a user's room, look up a player by id, reset the user list
 * and release.
 */
public interface RoomSessionHandler {

    void leaveRoom();

    void enterUserRoom(long friendId, String name, int type, String data, String giftBundle);

    JmRoomExt.JmScenePlayer getPlayer(long playerId);

    void resetUserList();


    void release();
}
