package com.tellalor.sing.service.room.basicmgr;

/**
 * The players' room statuses were refreshed: RoomStatusCtrl holds the new entries.
 */
public class PlayersRoomStatusUpdateEvent {
}
