package com.tellalor.sing.service.room.basicmgr;

/**
 * Adds nothing to RoomEventBase; only the distinct type carries meaning.
 */
public class RoomEventExtension extends RoomEventBase {
}
