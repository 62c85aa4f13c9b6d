package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间内的通话已接通. Carries no data.
 */
public class InRoomCallAcceptedEvent {
}
