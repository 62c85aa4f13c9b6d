// Stand-in for Tencent Mars' SdtLogic (signal detection; com.tencent.mars:mars-core, not on Maven Central).
// It keeps the app's callback and the net-check address; no detection runs here, so no result is reported.
package com.tencent.mars.sdt;

public class SdtLogic {

    public interface ICallBack {
        void reportSignalDetectResults(String resultJson);
    }

    private static volatile ICallBack callBack;
    private static volatile String httpNetcheckCGI;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static void setHttpNetcheckCGI(String cgi) {
        httpNetcheckCGI = cgi;
    }
}
