package com.tellalor.sing.service.room.basicmgr;

/**
 * 禁止排麦状态变化. Carries no data.
 */
public class BanChairQueueStatusEvent {
}
