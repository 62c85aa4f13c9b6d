/*
 * Holds one selected JMPlayerBean by reference; the constructor stores null unchanged.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

public class PlayerSelectionHolder {
    public JMPlayerBean selected;

    public PlayerSelectionHolder(JMPlayerBean selected_) {
        selected = selected_;
    }

    public JMPlayerBean getSelected() {
        return selected;
    }
}
