// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a friend: the user, the remark, groups and time of adding.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendInfo {
    private final String userID;
    private final V2TIMUserFullInfo userProfile;
    private String friendRemark;
    private long friendAddTime;
    private final List<String> friendGroups = new ArrayList<>();

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
        this.userProfile = new V2TIMUserFullInfo(userID);
    }

    public String getUserID() {
        return userID;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public long getFriendAddTime() {
        return friendAddTime;
    }

    public List<String> getFriendGroups() {
        return friendGroups;
    }
}
