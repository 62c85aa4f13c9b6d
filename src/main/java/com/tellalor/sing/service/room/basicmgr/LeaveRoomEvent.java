package com.tellalor.sing.service.room.basicmgr;

/**
 * Posted when the user leaves the room.
 */
public class LeaveRoomEvent {
}
