package com.tellalor.sing.service.room.basicmgr;

/**
 * 有成员进房. Carries no data.
 */
public class EnterRoomMemberEvent {
}
