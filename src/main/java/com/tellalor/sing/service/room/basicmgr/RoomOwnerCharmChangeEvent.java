package com.tellalor.sing.service.room.basicmgr;

/**
 * 房主魅力值变化. Carries no data.
 */
public class RoomOwnerCharmChangeEvent {
}
