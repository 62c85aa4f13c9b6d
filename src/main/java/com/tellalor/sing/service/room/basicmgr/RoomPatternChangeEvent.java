package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间模式切换. Carries no data.
 */
public class RoomPatternChangeEvent {
}
