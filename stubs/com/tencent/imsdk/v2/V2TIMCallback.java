// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// told whether an operation without a result value succeeded.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
