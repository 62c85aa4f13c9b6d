package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间玩家列表已就绪. Carries no data.
 */
public class PlayerListReadyEvent {
}
