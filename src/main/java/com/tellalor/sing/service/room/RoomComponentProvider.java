/*
 * Exposes the room manager and the room state store through one lookup point.
 */
package com.tellalor.sing.service.room;

import roomsession.RoomStateProvider;

public interface RoomComponentProvider {
    IJMRoomBasicMgr getRoomBasicMgr();

    RoomStateProvider getRoomSession();
}
