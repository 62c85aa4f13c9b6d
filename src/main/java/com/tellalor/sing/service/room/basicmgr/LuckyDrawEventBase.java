package com.tellalor.sing.service.room.basicmgr;

/**
 * Declares no members; LuckyDrawCountHolder and LuckyDrawCancelledEventBase extend it.
 */
public class LuckyDrawEventBase {
}
