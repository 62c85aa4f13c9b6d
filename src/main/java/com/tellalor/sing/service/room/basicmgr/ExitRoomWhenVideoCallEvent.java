package com.tellalor.sing.service.room.basicmgr;

/**
 * 视频通话时退出房间. Carries no data.
 */
public class ExitRoomWhenVideoCallEvent {
}
