// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a mention (@) of the user in a group conversation.
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
    private long seq;
    private int atType;

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
