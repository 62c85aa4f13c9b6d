package com.tellalor.sing.service.app.basicmgr;

/**
 * One access point for the device manager and the user requester.
 */
public interface BasicManagerProvider {

    void start();

    IJMDeviceManager getDeviceInfo();

    UserRequestApi getUserRequestApi();

    /**
     * Fetches the splash ads of the coming launches and stores them for the splash screen.
     */
    void queryAd();

}
