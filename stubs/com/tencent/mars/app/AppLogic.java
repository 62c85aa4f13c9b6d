// Stand-in for Tencent Mars' AppLogic (com.tencent.mars:mars-core, not on Maven Central): the account
// and device information that the long link asks the app for, through the app's ICallBack.
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin = 0;
        public String userName = "";

        public AccountInfo() {
        }

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {
        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static ICallBack getCallBack() {
        return callBack;
    }
}
