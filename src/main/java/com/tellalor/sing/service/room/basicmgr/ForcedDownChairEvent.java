package com.tellalor.sing.service.room.basicmgr;

/**
 * 被抱下麦. Carries no data.
 */
public class ForcedDownChairEvent {
}
