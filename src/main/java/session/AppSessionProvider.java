package session;

import com.tellalor.sing.service.app.basicmgr.BasicManagerProvider;
import com.tellalor.sing.service.app.basicmgr.ConfigManager;
import com.tellalor.sing.service.app.basicmgr.StartupCallback;

import core.AppSessionApi;

/**
 * The app service (looked up through ServiceLocator): the app session and its managers.
 */
public interface AppSessionProvider {

    BasicManagerProvider getAppBasicMgr();

    AppSessionApi getAppSession();

    ConfigManager getDyConfigCtrl();

    StartupCallback getMaintainCtr();
}
