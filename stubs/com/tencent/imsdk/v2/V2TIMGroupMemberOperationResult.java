// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the outcome of an operation on one group member (1: done, 0: not a member).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    private final String memberID;
    private final int result;

    V2TIMGroupMemberOperationResult(String memberID, int result) {
        this.memberID = memberID;
        this.result = result;
    }
}
