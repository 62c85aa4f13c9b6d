package com.tellalor.sing.service.room.basicmgr;

/**
 * 幸运抽奖已取消. Carries no data.
 */
public class LuckyDrawCancelledEvent extends LuckyDrawCancelledEventBase {
}
