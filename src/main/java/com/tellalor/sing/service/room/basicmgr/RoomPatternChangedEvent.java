package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间模式已切换 (麦位视图已刷新). Carries no data.
 */
public class RoomPatternChangedEvent {
}
