package com.tellalor.sing.service.im.basicmgr;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.im.ui.message.Callback2;
import com.tellalor.sing.service.im.bean.PayImageMsgDataBean;
import com.tellalor.sing.service.im.bean.PayVideoMsgDataBean;
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean;
import com.tellalor.sing.service.im.imElem.GuildInviteBean;
import com.tellalor.sing.service.im.imElem.RoomInviteBean;
import com.tellalor.sing.service.im.imElem.SudgameInviteBean;

import java.util.List;

import imcallback.ImSendCallback;
import imcallback.ListCallback;
import imcallback.ReadStatusCallback;
import pb.nano.JmFriendExt;

/**
 * The IM messages of the signed-in user (MessageCtrl): sending each kind of message, history,
 * read marks and conversation removal.
 */
public interface ImMessageSender {
    void bindAdapter(Callback2 callback);

    void sendPayImage(long userId, PayImageMsgDataBean dataBean, String cloudCustomInfo, ImSendCallback callback);

    void sendPayVideo(long userId, PayVideoMsgDataBean dataBean, String cloudCustomInfo, ImSendCallback callback);

    void sendShareMessage(long userId, String content, long roomId, String playName, ImSendCallback callback);

    boolean isBlocked(long fromId);

    void sendSystemNotice(String groupId, String content, ReadStatusCallback callback);

    void sendMessageWithCallback(long userId, IMMessage imMessage, ReadStatusCallback callback);

    void markConversationRead(long userId);

    void loadHistoryMessages(String sessionId, int lastMsgSeq, IMMessage firstMsg, ListCallback<List<IMMessage>> callback);

    void loadNewerMessages(String sessionId, int lastMsgSeq, IMMessage firstFriendMsg, ListCallback<List<IMMessage>> callback);

    void recallMessage(IMMessage message);

    void sendGreeting(String userId, ImSendCallback callback);

    void sendImageMessage(long userId, String message, ImSendCallback callback);

    void sendTextMessage(String id, IMMessage msg, ImSendCallback callback);

    default void sendMessage(String id, IMMessage msg, ImSendCallback callback) {
        sendTextMessage(id, msg, callback);
    }

    default void send(long userId, IMMessage msg, ImSendCallback callback) {
        sendTextMessage(String.valueOf(userId), msg, callback);
    }

    void queryUserProfile(String userId, ReadStatusCallback callback);

    void bindConversationAdapter(IMConversation conversation, Callback2 callback);

    default void deleteConversation(IMConversation conversation, Callback2 callback) {
        bindConversationAdapter(conversation, callback);
    }

    void sendGuildInvite(long roomId, GuildInviteBean customBean, String content, ImSendCallback callback);

    void sendGroupChatInvite(long roomId, GroupChatInviteBean customBean, String content, ImSendCallback callback);

    void sendMessageToPeer(String id, IMMessage msg, ImSendCallback callback);

    void sendSudgameInvite(long userId, SudgameInviteBean customBean, ImSendCallback callback);

    void sendOnlineMessage(String id, IMMessage msg, ImSendCallback callback);

    void sendLocalGroupMessage(String conversationId, String roomId, IMMessage imMessage, ImSendCallback callback);

    void deleteConversation(long accountId);

    void clearMessages(String userId, ListCallback<Boolean> callback);

    void sendRoomInvite(long userId, RoomInviteBean imgMsg, ImSendCallback callback);

    void resendMessage(long accountId, IMMessage message);

    void handleFollowMessage(JmFriendExt.JmFollowImMessage req);
}
