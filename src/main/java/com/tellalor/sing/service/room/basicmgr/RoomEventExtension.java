package com.tellalor.sing.service.room.basicmgr;

/**
 * Adds nothing to EmptyBaseT0; only the distinct type carries meaning.
 */
public class RoomEventExtension extends EmptyBaseT0 {
}
