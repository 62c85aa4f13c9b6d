// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a member to put into a group as it is created.
package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo {
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    String getUserID() {
        return userID;
    }
}
