package com.tellalor.sing.service.room.basicmgr;

/**
 * Adds nothing to LuckyDrawEventBase; only the distinct type carries meaning.
 */
public class RoomEventExtension extends LuckyDrawEventBase {
}
