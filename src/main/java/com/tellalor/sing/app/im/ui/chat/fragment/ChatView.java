/*
 * Contract that a chat screen implements. It covers showing, updating and removing messages,
 * paging history, marking read status and reporting failed sends with the message that failed. It
 * also covers reflecting profile, follow and friendship changes, showing drafts, and moving
 * between text, voice, image, gift and call input.
 */
package com.tellalor.sing.app.im.ui.chat.fragment;

import app.account.IUserProfile;

import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.im.bean.JMTMessage;

import java.util.List;

import pb.nano.JmFriendExt;

public interface ChatView {
    void showMessage(IMMessage message);

    void showMessageAtFront(IMMessage message);

    /**
     * History arrives as JMTMessage pages with a start index and a head-insertion flag, while live
     * messages use IMMessage.
     */
    void showHistoryMessage(List<JMTMessage> messages, int start, boolean isAppendHead);

    void noMoreHistoryMessages();

    void updateMessage(IMMessage message);

    void intoGreetRoom(long uid, long roomId, String roomName, int giftId);

    void hintUserFollowNotInRoom(long uid);

    void updateUserInfoView(IUserProfile imUserProfile);

    void deleteLocalMessageSuccess();

    void onSendMessageFail(int code, String reason,IMMessage message);


    void onGetChatPmsSud(JmFriendExt.QueryPrivateSettingRes res);

    void sendQuickMsg(String id, String phrase);

    void hideQuickReplyBox();

    boolean isInRoomDialog();

    void listViewScrollToBottom();

    void sendImage();

    void sendText();

    void showGift();

    void showVoiceRecordView();

    void interruptVoiceRecord();

    void cancelRecordVoice();

    void showVoiceRecordTips(boolean isShow);

    void makeCall(boolean isGroupChat, boolean video);

    void showDraft(String draft);

    void hideChatSoftInput();

    String getShowInPage();

    void updateMsgReadStatus();

    void removeItem(JMTMessage message);

    void onVisibilityChanged(boolean visible);

    void setFollowView(boolean follow);

    void onFriendShipChanged(boolean isFriend);

    void sending();

    void sendVoice();

    void audioChat();
}
