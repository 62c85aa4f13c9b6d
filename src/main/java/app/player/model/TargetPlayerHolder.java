/*
 * Holds one candidate JMPlayerBean by reference; nothing checks it, so a null candidate is kept as
 * is.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

public class TargetPlayerHolder {
    public JMPlayerBean candidate;

    public TargetPlayerHolder(JMPlayerBean candidate_) {
        candidate = candidate_;
    }

    public JMPlayerBean getCandidate() {
        return candidate;
    }
}
