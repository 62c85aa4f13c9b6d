package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间封面更换成功. Carries no data.
 */
public class RoomImageChangeEvent {
}
