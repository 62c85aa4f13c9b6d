/*
 * Profile whose addresses come from static fields shared by every instance, picked by mode.
 * testMode wins over backupMode, and with neither set the plain fields such as longHost2 apply.
 * The getters here ignore the inherited instance fields for hosts, ports and security.
 */
package com.dalvenix.core.connect.service;

import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;

@Deprecated
public class MarsServiceProfile extends DefaultMarsProfile {

    /**
     * Until assigned, these statics stay 0, false or null, and the getters return them unchanged.
     */
    public static int testLongPort;
    public static int shortPort2;
    public static int testShortPort;
    public static boolean testSecure;
    public static int backupLongPort;
    public static int backupShortPort;
    public static boolean backupSecure;
    public static String[] backupIps2;

    public static String shortHost2;
    public static String testLongHost;
    public static String testShortHost;
    public static String backupLongHost;
    public static String backupShortHost;
    public static String longHost2;
    public static boolean secure2;
    public static int longPort;


    @Override
    public String getLongHost() {
        // With both flags true, the test value is returned; the same order holds in every getter
        // here.
        if (testMode) {
            return testLongHost;
        }
        if (backupMode) {
            return backupLongHost;
        }
        return longHost2;
    }

    @Override
    public int[] getLongPorts() {
        if (testMode) {
            return new int[]{testLongPort};
        } else if (backupMode) {
            return new int[]{backupLongPort};
        }
        // Each call builds a fresh one-element array.
        return new int[]{longPort};
    }

    @Override
    public String getShortHost() {
        if (testMode) {
            return testShortHost;
        }
        if (backupMode) {
            return backupShortHost;
        }
        return shortHost2;
    }

    @Override
    public int getShortPort() {
        if (testMode) {
            return testShortPort;
        }
        if (backupMode) {
            return backupShortPort;
        }
        return shortPort2;
    }

    @Override
    public String[] getBackupIps() {
        // In test or backup mode the inherited instance list is used; otherwise backupIps2, which
        // MarsServiceNative needs to be non-null because it reads its length.
        if (testMode || backupMode) {
            return super.getBackupIps();
        }
        return backupIps2;
    }

    @Override
    public boolean isSecure() {
        if (testMode) {
            return testSecure;
        }
        if (backupMode) {
            return backupSecure;
        }
        return secure2;
    }
}
