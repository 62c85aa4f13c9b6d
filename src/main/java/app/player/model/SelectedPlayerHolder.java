/*
 * Holds one target JMPlayerBean by reference in a public field, also read through getTarget.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

public class SelectedPlayerHolder {
    public JMPlayerBean target;

    public SelectedPlayerHolder(JMPlayerBean target_) {
        target = target_;
    }

    public JMPlayerBean getTarget() {
        return target;
    }
}
