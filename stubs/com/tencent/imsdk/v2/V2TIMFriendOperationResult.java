// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the outcome of a relationship operation for one user.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;
    private final int resultCode;
    private final String resultInfo;

    V2TIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
