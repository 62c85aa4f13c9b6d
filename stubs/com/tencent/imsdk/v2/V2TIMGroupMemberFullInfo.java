// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a member of a group with role and time of joining.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    private final int role;
    private final long joinTime;

    V2TIMGroupMemberFullInfo(String userID, int role, long joinTime) {
        super(userID);
        this.role = role;
        this.joinTime = joinTime;
    }

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
