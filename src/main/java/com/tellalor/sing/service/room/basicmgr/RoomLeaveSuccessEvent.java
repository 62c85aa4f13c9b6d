package com.tellalor.sing.service.room.basicmgr;

/**
 * 离开房间成功. Carries no data.
 */
public class RoomLeaveSuccessEvent {
}
