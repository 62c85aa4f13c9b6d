/*
 * Connection settings that MarsServiceNative reads to configure Mars, plus two mode switches; it
 * is Parcelable so it fits in an Intent extra.
 */
package com.dalvenix.core.connect.mars.service;

import android.os.Parcelable;

public interface IMarsProfile extends Parcelable {

    public String getLongHost();
    public String getShortHost();

    public int[] getLongPorts();
    public int getShortPort();

    public String[] getBackupIps();

    public boolean isSecure();


    public int getClientVersion();

    public void setBackup(boolean isBackup);
    public void setTestMode(boolean isTestMode);


}
