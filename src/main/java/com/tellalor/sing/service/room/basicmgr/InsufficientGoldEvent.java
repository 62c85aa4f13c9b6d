package com.tellalor.sing.service.room.basicmgr;

/**
 * 金币不足. Carries no data.
 */
public class InsufficientGoldEvent {
}
