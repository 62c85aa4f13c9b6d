package com.tellalor.sing.service.room.basicmgr;

/**
 * Base of the room events the draw pop window takes as EmptyBaseT0.
 */
public class RoomEventBase extends EmptyBaseT0 {
}
