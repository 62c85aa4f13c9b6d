package com.tellalor.sing.service.room.basicmgr;

/**
 * Base of the lucky-draw events (result, winner, stage, ...); the draw pop window takes them as
 * LuckyDrawEventBase.
 */
public class LuckyDrawEvent extends LuckyDrawEventBase {
}
