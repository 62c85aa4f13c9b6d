/*
 * Subclasses BaseRoomCtrl without adding or overriding anything, so it behaves exactly as the base
 * class.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomBasicStub extends BaseRoomCtrl {
}
