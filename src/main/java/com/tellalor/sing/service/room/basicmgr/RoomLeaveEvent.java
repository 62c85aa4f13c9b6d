package com.tellalor.sing.service.room.basicmgr;

/**
 * 离开房间. Carries no data.
 */
public class RoomLeaveEvent {
}
