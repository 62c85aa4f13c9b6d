package com.tellalor.sing.service.room.basicmgr;

/**
 * 被踢下麦. Carries no data.
 */
public class ChairKickedEvent {
}
