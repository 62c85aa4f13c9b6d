// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// told of received, revoked and modified messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}
