package com.tellalor.sing.service.room.basicmgr;

/**
 * Adds nothing to LuckyDrawEventBase, so only its type tells it apart.
 */
public class LuckyDrawCancelledEventBase extends LuckyDrawEventBase {
}
