// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a group tips element (a member joined, left, ...). Only an IM server sends these; there is none here,
// so it holds no tip.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    private String groupID;
    private int type;
    private int memberCount;
    private final V2TIMGroupMemberInfo opMember = new V2TIMGroupMemberInfo(null);
    private final List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();

    public String getGroupID() {
        return groupID;
    }

    public int getType() {
        return type;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return memberList;
    }
}
