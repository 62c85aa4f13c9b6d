package com.tellalor.sing.service.room.basicmgr;

/**
 * Base of the room events the draw pop window takes as LuckyDrawEventBase.
 */
public class RoomEventBase extends LuckyDrawEventBase {
}
