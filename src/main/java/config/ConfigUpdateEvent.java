package config;

import pb.nano.JmSystemExt;

/**
 * Posted when the server says a system config changed; the update's type tells which one.
 */
public class ConfigUpdateEvent {

    private final JmSystemExt.JmSysConfUpdate config;

    public ConfigUpdateEvent(JmSystemExt.JmSysConfUpdate config) {
        this.config = config;
    }

    public JmSystemExt.JmSysConfUpdate getConfig() {
        return config;
    }

    public JmSystemExt.JmSysConfUpdate getMessage() {
        return config;
    }

    public JmSystemExt.JmSysConfUpdate getSystemConfig() {
        return config;
    }

    public JmSystemExt.JmSysConfUpdate getSysConfUpdate() {
        return config;
    }
}
