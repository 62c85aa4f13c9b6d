/*
 * Holds one JMPlayerBean by reference, exposed through both the public field and getPlayer.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

public class PlayerInfoHolder {
    public JMPlayerBean player;

    public PlayerInfoHolder(JMPlayerBean player_) {
        player = player_;
    }

    public JMPlayerBean getPlayer() {
        return player;
    }
}
