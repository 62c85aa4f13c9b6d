package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * Room session operations: leave, send a message, look up a player by id, refresh and release.
 */
public interface RoomSessionHandler {

    void leaveRoom();

    void sendMessage(long friendId, String name, int type, String data, String giftBundle);

    JmRoomExt.JmScenePlayer getPlayer(long playerId);

    void refresh();


    void release();
}
