// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// one page of a group's members and where the next page starts (0: no more).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;

    V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
