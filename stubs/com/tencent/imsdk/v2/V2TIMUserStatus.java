// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): a user's online status.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private String userID;
    private int statusType;

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }
}
