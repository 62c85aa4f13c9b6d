package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间玩法模式已切换. Carries no data.
 */
public class SwitchRoomPatternEvent {
}
