// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the answer for one user asked about: result code, relation (0: none) and the user.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    private final int resultCode;
    private final int relation;
    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(int resultCode, int relation, V2TIMFriendInfo friendInfo) {
        this.resultCode = resultCode;
        this.relation = relation;
        this.friendInfo = friendInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getRelation() {
        return relation;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
