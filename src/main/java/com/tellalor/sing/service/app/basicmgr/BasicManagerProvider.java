package com.tellalor.sing.service.app.basicmgr;

/**
 * One access point for the device manager and the user requester.
 */
public interface BasicManagerProvider {

    void start();

    IJMDeviceManager getDeviceManager();

    UserRequestApi getUserRequester();

}
