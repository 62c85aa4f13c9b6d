package core;

import app.session.UserSession;

import com.tellalor.sing.service.app.bean.JMDeviceBean;

/**
 * The app session as the app service hands it out: the server's on/off switches by id, the
 * maintenance notice, the device and app info, and whether the app is in the foreground.
 * A switch counts as on only when its stored status is 1.
 */
public interface AppSessionApi {

    boolean isSwitchOn(int id);

    /** The same switch lookup as isSwitchOn. */
    default boolean isEnabled(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean isFeatureEnabled(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean isOpen(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean hasPermission(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean hasPrivilege(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean hasInnerCode(int id) {
        return isSwitchOn(id);
    }

    /** The same switch lookup as isSwitchOn. */
    default boolean contains(int id) {
        return isSwitchOn(id);
    }

    void setValue(int id, int status);

    /** The same store as setValue. */
    default void setSwitch(int id, int status) {
        setValue(id, status);
    }

    void reportEvent(int eventId);

    AppSession.SysMaintain getSystemConfig();

    UserSession getAccount();

    AppSession.AppInfo getAppInfo();

    JMDeviceBean getDeviceInfo();

    boolean isForeground();

    void setForeground(boolean foreground);
}
