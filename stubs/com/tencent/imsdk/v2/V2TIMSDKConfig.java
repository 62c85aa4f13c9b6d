// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the settings initSDK takes: the lowest level logged and who receives the log lines.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;
    private V2TIMLogListener logListener;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogListener(V2TIMLogListener logListener) {
        this.logListener = logListener;
    }

    void log(int level, String text) {
        if (logListener != null && level >= logLevel) {
            logListener.onLog(level, text);
        }
    }
}
