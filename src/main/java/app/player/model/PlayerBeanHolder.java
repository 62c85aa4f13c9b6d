/*
 * Wraps one JMPlayerBean by reference; the public field may be reassigned.
 */
package app.player.model;

import com.tellalor.sing.service.room.bean.JMPlayerBean;

/**
 * 包含玩家信息
 */
public class PlayerBeanHolder {
    public JMPlayerBean bean;

    public PlayerBeanHolder(JMPlayerBean bean_) {
        bean = bean_;
    }

    public JMPlayerBean getBean() {
        return bean;
    }
}
