/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomNoticeEvent {


    public RoomNoticeEvent() {
    }
}
