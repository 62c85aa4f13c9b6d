// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// keeps the conversations in memory with their messages, unread counts (messages from others not yet marked
// read) and drafts, and reports their changes to the registered listeners (on the main thread, where the
// message manager's tasks call it).
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final Map<String, V2TIMConversation> conversations = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long orderKey;

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    // Newest activity first, count from the position nextSeq.
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.post(() -> {
            List<V2TIMConversation> all = new ArrayList<>(conversations.values());
            Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + count);
            callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
        });
    }

    // A conversation without messages yet is new and empty.
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.post(() -> {
            V2TIMConversation c = conversations.get(conversationID);
            callback.onSuccess(c != null ? c : newConversation(conversationID));
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.post(() -> callback.onSuccess(totalUnread()));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMConversation c = conversations.remove(conversationID);
            if (c != null && c.unreadCount > 0) {
                notifyTotalUnread();
            }
            callback.onSuccess();
        });
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            boolean isNew = !conversations.containsKey(conversationID);
            V2TIMConversation c = obtain(conversationID);
            c.draftText = draftText;
            c.draftTimestamp = TextUtils.isEmpty(draftText) ? 0 : V2TIMManager.now();
            c.orderKey = ++orderKey;
            notifyConversation(c, isNew);
            callback.onSuccess();
        });
    }

    private V2TIMConversation newConversation(String conversationID) {
        V2TIMConversation c = new V2TIMConversation(conversationID);
        V2TIMGroupInfo group = c.getGroupID() != null ? V2TIMManager.getGroupManager().find(c.getGroupID()) : null;
        if (group != null) {
            c.showName = group.getGroupName();
            c.faceUrl = group.getFaceUrl();
            c.groupType = group.getGroupType();
        }
        return c;
    }

    private V2TIMConversation obtain(String conversationID) {
        V2TIMConversation c = conversations.get(conversationID);
        if (c == null) {
            c = newConversation(conversationID);
            conversations.put(conversationID, c);
        }
        return c;
    }

    void store(String conversationID, V2TIMMessage message) {
        boolean isNew = !conversations.containsKey(conversationID);
        V2TIMConversation c = obtain(conversationID);
        message.getMessage().setSeq(c.nextSeq++);
        c.messages.add(message);
        c.lastMessage = message;
        c.orderKey = ++orderKey;
        boolean unread = !message.getMessage().isMessageSender();
        if (unread) {
            c.unreadCount++;
        }
        notifyConversation(c, isNew);
        if (unread) {
            notifyTotalUnread();
        }
    }

    List<V2TIMMessage> messages(String conversationID) {
        V2TIMConversation c = conversations.get(conversationID);
        return c != null ? c.messages : Collections.emptyList();
    }

    V2TIMMessage find(String msgID) {
        for (V2TIMConversation c : conversations.values()) {
            for (V2TIMMessage m : c.messages) {
                if (TextUtils.equals(m.getMsgID(), msgID)) {
                    return m;
                }
            }
        }
        return null;
    }

    void changed(V2TIMMessage message) {
        for (V2TIMConversation c : conversations.values()) {
            if (c.lastMessage == message) {
                notifyConversation(c, false);
            }
        }
    }

    void remove(String msgID) {
        for (V2TIMConversation c : conversations.values()) {
            for (Iterator<V2TIMMessage> it = c.messages.iterator(); it.hasNext(); ) {
                if (TextUtils.equals(it.next().getMsgID(), msgID)) {
                    it.remove();
                    c.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
                    notifyConversation(c, false);
                    return;
                }
            }
        }
    }

    // null: every conversation.
    void markRead(String conversationID) {
        List<V2TIMConversation> changed = new ArrayList<>();
        for (V2TIMConversation c : conversations.values()) {
            if ((conversationID == null || conversationID.equals(c.getConversationID())) && c.unreadCount > 0) {
                c.unreadCount = 0;
                changed.add(c);
            }
        }
        if (!changed.isEmpty()) {
            for (V2TIMConversationListener l : listeners) {
                l.onConversationChanged(changed);
            }
            notifyTotalUnread();
        }
    }

    void clearHistory(String conversationID) {
        V2TIMConversation c = conversations.get(conversationID);
        if (c == null) {
            return;
        }
        boolean hadUnread = c.unreadCount > 0;
        c.messages.clear();
        c.lastMessage = null;
        c.unreadCount = 0;
        notifyConversation(c, false);
        if (hadUnread) {
            notifyTotalUnread();
        }
    }

    private long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : conversations.values()) {
            total += c.unreadCount;
        }
        return total;
    }

    private void notifyConversation(V2TIMConversation c, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(c);
        for (V2TIMConversationListener l : listeners) {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
        }
    }

    // After a login the SDK syncs the user's conversations with its server: here those in memory are the synced ones.
    void synced() {
        // Start and finish fire back to back with nothing fetched in between, and
        // onSyncServerFailed is never fired; the SDK fires these around a real sync with its
        // server and reports a failed one through onSyncServerFailed.
        for (V2TIMConversationListener l : listeners) {
            l.onSyncServerStart();
            l.onSyncServerFinish();
        }
    }

    private void notifyTotalUnread() {
        long total = totalUnread();
        for (V2TIMConversationListener l : listeners) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }
}
