/*
 * Holds mutable long-link and short-link connection settings with built-in defaults and carries
 * them between components as an Android Parcelable. writeToParcel and the Parcel constructor must
 * list the fields in the same order and with the same types, and CREATOR rebuilds instances
 * through that constructor. The getters return the public fields directly, and writeToParcel reads
 * through the getters, so a subclass that overrides a getter changes what gets serialized.
 */
package com.dalvenix.core.connect.mars.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mars连接配置使用默认的配置
 */
public class DefaultMarsProfile implements IMarsProfile {
    /**
     * Kept as a short but written with writeInt and narrowed back by a cast when read.
     */
    public short version = 0x110;
    public short extra = 0;

    public String longHost = "localhost";
    /**
     * MarsServiceNative reads element 0 of this array, so the array needs at least one port.
     */
    public int[] longPorts = new int[]{5322};
    public String shortHost = "";
    public int shortPort = 8082;
    public int backupPort = 8083;
    /**
     * The getters in this class ignore both mode flags; MarsServiceProfile uses them to pick an
     * address set.
     */
    public boolean testMode = false;
    public boolean backupMode = false;
    public int timeout = 40000;
    public boolean secure = false;
    public String[] backupIps = new String[]{"203.0.113.10", "203.0.113.11"};

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isBackup() {
        return backupMode;
    }

    public void setBackup(boolean backup) {
        this.backupMode = backup;
    }

    public short getVersion() {
        return version;
    }

    public String getLongHost() {
        return longHost;
    }

    public int[] getLongPorts() {
        return longPorts;
    }

    public String getShortHost() {
        return shortHost;
    }

    public int getShortPort() {
        return shortPort;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Always returns 0, whatever version holds; MarsServiceNative passes this value to
     * StnLogic.setClientVersion.
     */
    public int getClientVersion() {
        return 0;
    }

    public void setLongHost(String mLongHost) {
        longHost = mLongHost;
    }

    public void setLongPorts(int[] ports) {
        longPorts = ports;
    }

    public void setShortHost(String shortHost) {
        this.shortHost = shortHost;
    }

    public void setShortPort(int port) {
        shortPort = port;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public String[] getBackupIps() {
        return backupIps;
    }

    public void setBackupIps(String[] backupIps) {
        this.backupIps = backupIps;
    }

    public DefaultMarsProfile() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values come from the getters at write time, and the receiver gets a plain
        // DefaultMarsProfile that holds them in fields, so any choice a subclass makes by mode is
        // fixed once written.
        dest.writeInt(getVersion());
        dest.writeInt(extra);//extra暂时没什么用
        dest.writeString(getLongHost());
        dest.writeIntArray(getLongPorts());
        dest.writeInt(getShortPort());
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (isTestMode() ? 1 : 0));
        dest.writeByte((byte) (isBackup() ? 1 : 0));
        dest.writeInt(getTimeout());
        dest.writeByte((byte) (isSecure() ? 1 : 0));
        dest.writeStringArray(getBackupIps());
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new field has to go in at the same
     * position in both.
     */
    public DefaultMarsProfile(Parcel in) {
        version = (short) in.readInt();
        extra = (short) in.readInt();
        longHost = in.readString();
        longPorts = in.createIntArray();
        shortPort = in.readInt();
        testMode = in.readByte() != 0;
        backupMode = in.readByte() != 0;
        timeout = in.readInt();
        secure = in.readByte() != 0;
        backupIps = in.createStringArray();
    }

    public static final Creator<DefaultMarsProfile> CREATOR = new Creator<DefaultMarsProfile>() {
        @Override
        public DefaultMarsProfile createFromParcel(Parcel in) {
            return new DefaultMarsProfile(in);
        }

        @Override
        public DefaultMarsProfile[] newArray(int size) {
            return new DefaultMarsProfile[size];
        }
    };
}
