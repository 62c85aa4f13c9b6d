package core;

import android.content.Context;

import app.log.Logger;
import app.service.ServiceLocator;
import app.session.UserSession;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.app.bean.JMDeviceBean;
import com.tellalor.sing.service.user.IJMUserService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.nano.JmIndexExt;

/**
 * The app session the app service creates on start. The push manager and the user requester
 * store the server's on/off statuses here; the maintenance controller its notice.
 */
public class AppSession implements AppSessionApi {
    private static final String TAG = "AppSession";

    private final Map<Integer, Integer> onOffStatus = new ConcurrentHashMap<>();
    private final SysMaintain sysMaintain = new SysMaintain();
    private final AppInfo appInfo = new AppInfo();
    private final JMDeviceBean deviceInfo = new JMDeviceBean();
    private volatile JmIndexExt.Get3dLoginCfgRes login3dConfig;
    private volatile boolean foreground;

    public AppSessionApi getSessionApi() {
        return this;
    }

    public void setOnOffStatus(int type, int status) {
        onOffStatus.put(type, status);
    }

    public void setLogin3dConfig(JmIndexExt.Get3dLoginCfgRes config) {
        login3dConfig = config;
    }

    public SysMaintain getSysMaintain() {
        return sysMaintain;
    }

    @Override
    public boolean isSwitchOn(int id) {
        Integer status = onOffStatus.get(id);
        return status != null && status == 1;
    }

    @Override
    public void setValue(int id, int status) {
        setOnOffStatus(id, status);
    }

    @Override
    public void reportEvent(int eventId) {
        Logger.infoFormatted(TAG, "event %d", eventId);
    }

    @Override
    public SysMaintain getSystemConfig() {
        return sysMaintain;
    }

    /**
     * The logged-in user's session of the user service.
     */
    @Override
    public UserSession getAccount() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession();
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public JMDeviceBean getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /**
     * The server's maintenance notice: its text, the devices it is for, and whether the
     * maintenance answer came before the app's first request.
     */
    public static class SysMaintain {
        private volatile boolean maintainFirst;
        private volatile String maintainContent = "";
        private volatile String maintainDevice = "";

        public void setMaintainFirst(boolean maintainFirst) {
            this.maintainFirst = maintainFirst;
        }

        public void setMaintainContent(String maintainContent) {
            this.maintainContent = maintainContent;
        }

        public void setMaintainDevice(String maintainDevice) {
            this.maintainDevice = maintainDevice;
        }

        public String getMaintainNotice() {
            return maintainContent;
        }
    }

    /**
     * The running app. Its key is the application id of the installed app.
     */
    public static class AppInfo {
        public String getAppKey() {
            Context context = BaseApplication.getApplication();
            return context == null ? "" : context.getPackageName();
        }
    }
}
