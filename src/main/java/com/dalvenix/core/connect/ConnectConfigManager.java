package com.dalvenix.core.connect;

import network.mars.MarsProfileManager;

/**
 * The connection's settings: refreshConfig hands TransmitCenter the Mars profile that the host
 * settings give now.
 */
public class ConnectConfigManager {
    public static final ConnectConfigManager INSTANCE = new ConnectConfigManager();

    private ConnectConfigManager() {
    }

    public void refreshConfig() {
        TransmitCenter.getInstance().setProfile(MarsProfileManager.getProfile());
    }
}
