package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间魅力值变化. Carries no data.
 */
public class RoomCharmEvent {
}
