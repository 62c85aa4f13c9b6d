/*
 * Single-method contract that maps a long uid to a name string.
 */
package com.tellalor.sing.service.room.basicmgr;

public interface RoomNameProvider {

	String getNameById(long uid);
}
