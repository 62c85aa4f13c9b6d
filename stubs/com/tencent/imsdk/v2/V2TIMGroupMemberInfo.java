// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String userID;
    private String nickName;
    private String friendRemark;
    private String nameCard;
    private String faceUrl;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
