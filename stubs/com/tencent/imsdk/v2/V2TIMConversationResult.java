// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// one page of conversations, where the next page starts and whether it was the last.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;
    private final long nextSeq;
    private final boolean finished;

    V2TIMConversationResult(List<V2TIMConversation> conversationList, long nextSeq, boolean finished) {
        this.conversationList = conversationList;
        this.nextSeq = nextSeq;
        this.finished = finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }
}
