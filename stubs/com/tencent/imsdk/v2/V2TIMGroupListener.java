// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// told of groups created and dismissed and of members entering, leaving, invited and kicked.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupCreated(String groupID) {
    }

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
