// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// told of new and changed conversations and of the total unread count.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
