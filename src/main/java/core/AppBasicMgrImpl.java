package core;

import com.renvovia.app.CoreApplication;
import com.tellalor.sing.service.app.basicmgr.BasicManagerProvider;
import com.tellalor.sing.service.app.basicmgr.IJMDeviceManager;
import com.tellalor.sing.service.app.basicmgr.UserRequestApi;
import com.tellalor.sing.service.app.basicmgr.UserRequester;
import com.tellalor.sing.splash.SplashViewModel;
import com.tellalor.viewmodel.ViewModelHelper;

/**
 * The app service's basic managers: the device manager and the requester of the server's on/off
 * switches, whose answers go into the app session.
 */
public class AppBasicMgrImpl implements BasicManagerProvider {
    private final UserRequester userRequester;
    private IJMDeviceManager deviceManager;

    public AppBasicMgrImpl(AppSession appSession) {
        this.userRequester = new UserRequester(appSession);
    }

    public void setDeviceManager(IJMDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public AppBasicMgrImpl getBasicManager() {
        return this;
    }

    /**
     * Nothing to read yet: the device manager's carrier check looks this service up, so the splash
     * initializes it once the service has started.
     */
    public void initialize() {
    }

    /**
     * Asks for the switches the server gives before login.
     */
    @Override
    public void start() {
        userRequester.queryNoAuthOnOffStatus();
    }

    /**
     * Asks for the logged-in user's switches and the login config.
     */
    public void onLogin() {
        userRequester.queryOnOffList();
        userRequester.queryLogin3dConfig();
    }

    @Override
    public void queryAd() {
        // The view model lives on the main thread; the modules' delayed init calls this from the
        // service thread.
        CoreApplication.gMainHandle.post(() -> ViewModelHelper.getApplicationModel(SplashViewModel.class).getAdvData());
    }

    @Override
    public IJMDeviceManager getDeviceInfo() {
        return deviceManager;
    }

    @Override
    public UserRequestApi getUserRequestApi() {
        return userRequester;
    }
}
