// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the answer for one group asked about: result code (0: found) and its profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    private final int resultCode;
    private final V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(int resultCode, V2TIMGroupInfo groupInfo) {
        this.resultCode = resultCode;
        this.groupInfo = groupInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
