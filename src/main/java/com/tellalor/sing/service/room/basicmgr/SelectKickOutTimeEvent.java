package com.tellalor.sing.service.room.basicmgr;

/**
 * 选择踢人时长. Carries no data.
 */
public class SelectKickOutTimeEvent {
}
