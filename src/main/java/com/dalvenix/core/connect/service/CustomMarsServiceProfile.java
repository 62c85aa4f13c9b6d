package com.dalvenix.core.connect.service;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ConfigStore;

/**
 * Reads host and ports from ConfigStore on every call, so stored changes apply without a new
 * profile. Missing keys give an empty host and port 0.
 */
public class CustomMarsServiceProfile extends MarsServiceProfile {

    public static String readHost() {
        return ConfigStore.getDefault(CoreValue.application).getString("MarsServiceProfile_Host", "");
    }

    public static int readApiPort() {
        return ConfigStore.getDefault(CoreValue.application).getInt("MarsServiceProfile_port_api", 0);
    }

    public static int readLongPort() {
        return  ConfigStore.getDefault(CoreValue.application).getInt("MarsServiceProfile_port_long", 0);
    }

    @Override
    public String getLongHost() {
        return readHost();
    }

    @Override
    public int[] getLongPorts() {
        return new int[]{readLongPort()};
    }

    @Override
    public String getShortHost() {
        return readHost();
    }

    @Override
    public int getShortPort() {
        return readApiPort();
    }



}
