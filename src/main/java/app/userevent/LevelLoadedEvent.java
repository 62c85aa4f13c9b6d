package app.userevent;

import com.tellalor.sing.service.app.JMLevelBean;

/**
 * Posted when the level table was loaded.
 */
public class LevelLoadedEvent {

    private final JMLevelBean bean;

    public LevelLoadedEvent(JMLevelBean bean) {
        this.bean = bean;
    }

    public JMLevelBean getBean() {
        return bean;
    }
}
