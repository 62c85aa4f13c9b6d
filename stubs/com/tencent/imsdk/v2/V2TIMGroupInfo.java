// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID;
    private String groupType;
    private String groupName;
    private String faceUrl;
    private String introduction;
    private String owner;
    private int groupAddOpt;
    private int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * No setter exists in this stub, so this stays null; the SDK's class has setIntroduction and
     * returns what was set or fetched.
     */
    public String getIntroduction() {
        return introduction;
    }

    public String getOwner() {
        return owner;
    }

    void setOwner(String owner) {
        this.owner = owner;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    int getGroupAddOpt() {
        return groupAddOpt;
    }

    public int getMemberCount() {
        return memberCount;
    }

    void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
