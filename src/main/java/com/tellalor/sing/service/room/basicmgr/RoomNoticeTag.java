/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomNoticeTag {
}
