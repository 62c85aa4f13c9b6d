package com.tellalor.sing.service.room.basicmgr;

/**
 * 需要刷新玩家所在房间的状态. Carries no data.
 */
public class RefreshPlayerRoomStatusEvent {
}
