/*
 * Holds a JMPlayerBean list by reference: the caller's list is stored, not copied, so its later
 * changes show through.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

import java.util.List;

/**
 * 包含玩家列表
 */
public class PlayerListHolder {
    public List<JMPlayerBean> players;

    public PlayerListHolder(List<JMPlayerBean> players_) {
        players = players_;
    }

    public List<JMPlayerBean> getPlayers() {
        return players;
    }
}
