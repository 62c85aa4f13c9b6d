package com.tellalor.sing.service.room.basicmgr;

import java.util.List;

/**
 * 房间玩家列表 as sent by the server, with its size.
 */
public class PlayerListHolder {
    private final List<?> players;
    private final int count;

    public PlayerListHolder(List<?> players, int count) {
        this.players = players;
        this.count = count;
    }

    public List<?> getPlayers() {
        return players;
    }

    public int getCount() {
        return count;
    }
}
