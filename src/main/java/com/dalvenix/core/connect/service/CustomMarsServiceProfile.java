package com.dalvenix.core.connect.service;

import com.dalvenix.core.CoreValue;
import com.tellalor.sing.util.ConfigStore;

/**
 * Reads host and ports from ConfigStore on every call, so stored changes apply without a new
 * profile. Missing keys give the server on this machine: 127.0.0.1, API port 8082, long port 5322.
 */
public class CustomMarsServiceProfile extends MarsServiceProfile {

    public static String readHost() {
        return ConfigStore.getDefault(CoreValue.application).getString("MarsServiceProfile_Host", "127.0.0.1");
    }

    public static int readApiPort() {
        return ConfigStore.getDefault(CoreValue.application).getInt("MarsServiceProfile_port_api", 8082);
    }

    public static int readLongPort() {
        return  ConfigStore.getDefault(CoreValue.application).getInt("MarsServiceProfile_port_long", 5322);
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
