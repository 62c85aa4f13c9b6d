// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a conversation with one user (c2c_<userID>) or a group (group_<groupID>): its messages, kept in memory,
// unread count and draft; a one-to-one conversation shows the user's nickname and face from the profile the IM holds.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    String showName;
    String faceUrl;
    String groupType;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;
    long orderKey;
    final List<V2TIMMessage> messages = new ArrayList<>();
    long nextSeq = 1;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        boolean group = conversationID.startsWith(GROUP_PREFIX);
        this.type = group ? V2TIM_GROUP : V2TIM_C2C;
        String id = conversationID.substring(group ? GROUP_PREFIX.length() : conversationID.startsWith(C2C_PREFIX) ? C2C_PREFIX.length() : 0);
        this.userID = group ? null : id;
        this.groupID = group ? id : null;
        this.showName = id;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(userID);
        return profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : showName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(userID);
        return profile != null && !TextUtils.isEmpty(profile.getFaceUrl()) ? profile.getFaceUrl() : faceUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    /**
     * Fixed at 0 in this stub, whatever was asked; the SDK reports the receive option set for the
     * conversation.
     */
    public int getRecvOpt() {
        return 0;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public long getOrderKey() {
        return orderKey;
    }

    /**
     * Always false here, so no conversation shows as pinned; the SDK reports the pin state set
     * through its conversation manager.
     */
    public boolean isPinned() {
        return false;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return Collections.emptyList();
    }

    public List<Long> getMarkList() {
        return Collections.emptyList();
    }

    public List<String> getConversationGroupList() {
        return Collections.emptyList();
    }

    public String getCustomData() {
        return null;
    }
}
