// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): receives the SDK's log lines.
package com.tencent.imsdk.v2;

public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
