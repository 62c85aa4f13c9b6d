package com.tellalor.sing.service.room.basicmgr;

/**
 * 进房成功. Carries no data.
 */
public class RoomJoinSuccessEvent {
}
