package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间封面已更换. Carries no data.
 */
public class RoomImageChangedEvent {
}
