// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// creates messages and sends them into their conversations (kept by V2TIMConversationManager): with no IM
// server, a message to another user or a group is sending while the send is under way, then stored in the
// local conversation and reported sent, a picture it carries kept in the IM's files.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.FileElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.message.VideoElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private static final int ERR_MESSAGE_NOT_FOUND = 6004;
    private static final int ERR_UPLOAD = 6008;
    private static final int STATUS_SENDING = 1;
    private static final int STATUS_SEND_SUCC = 2;
    private static final int STATUS_SEND_FAIL = 3;
    private static final int STATUS_LOCAL_IMPORTED = 5;
    private static final AtomicLong ids = new AtomicLong();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new TextElement(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        CustomElement element = new CustomElement();
        element.setData(data);
        element.setDescription(description);
        element.setExtension(extension);
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, element);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new ImageElement(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new SoundElement(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new VideoElement(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new FileElement(filePath, fileName));
    }

    private V2TIMMessage create(int type, MessageBaseElement element) {
        element.setElementType(type);
        Message message = new Message();
        message.setMsgID(System.currentTimeMillis() + "-" + ids.incrementAndGet());
        message.setMessageType(type);
        message.setClientTime(V2TIMManager.now());
        message.getMessageBaseElements().add(element);
        V2TIMMessage ret = new V2TIMMessage();
        ret.setMessage(message);
        return ret;
    }

    // A message sent to online users only is not stored, as the SDK keeps no history of those.
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        // As the SDK does, the message has its sender, receiver or group and its sending status when the
        // call returns; the result is told later.
        String self = V2TIMManager.getInstance().getLoginUser();
        Message m = message.getMessage();
        setSender(m, self);
        m.setMessageSender(true);
        m.setReceiverUserID(receiver);
        m.setGroupID(groupID);
        m.setMessageStatus(STATUS_SENDING);
        V2TIMManager.post(() -> {
            if (TextUtils.isEmpty(self)) {
                m.setMessageStatus(STATUS_SEND_FAIL);
                V2TIMManager.getInstance().log(6, "sendMessage: not logged in");
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            m.setServerTime(V2TIMManager.now());
            for (MessageBaseElement element : m.getMessageBaseElements()) {
                if (element instanceof ImageElement) {
                    try {
                        ((ImageElement) element).keep(V2TIMManager.getInstance().filesDir());
                    } catch (IOException e) {
                        m.setMessageStatus(STATUS_SEND_FAIL);
                        callback.onError(ERR_UPLOAD, e.toString());
                        return;
                    }
                }
            }
            m.setMessageStatus(STATUS_SEND_SUCC);
            if (!onlineUserOnly) {
                V2TIMManager.getConversationManager().store(conversationID(receiver, groupID), message);
            }
            callback.onSuccess(message);
        });
        return message.getMsgID();
    }

    // The IM service's server API (its REST sendmsg, which the app's server calls): a custom message from one
    // user to another. The user logged in here, if he is one of the two, finds it in their conversation and
    // is told of it as a new message (the sender's own devices are, too). A process where no user logged in to
    // the IM (the server run on its own) has no conversations to put it in.
    public static void sendFromServer(String sender, String receiver, byte[] data, String description) {
        if (V2TIMManager.getInstance().getLoginUser().isEmpty()) {
            return;
        }
        V2TIMManager.post(() -> {
            String self = V2TIMManager.getInstance().getLoginUser();
            boolean mine = TextUtils.equals(sender, self);
            if (!mine && !TextUtils.equals(receiver, self)) {
                return;
            }
            V2TIMMessageManager manager = V2TIMManager.getMessageManager();
            V2TIMMessage message = manager.createCustomMessage(data, description, null);
            Message m = message.getMessage();
            setSender(m, sender);
            m.setMessageSender(mine);
            m.setReceiverUserID(receiver);
            m.setServerTime(V2TIMManager.now());
            m.setMessageStatus(STATUS_SEND_SUCC);
            V2TIMManager.getConversationManager().store(conversationID(mine ? receiver : sender, null), message);
            for (V2TIMAdvancedMsgListener listener : manager.listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(message, userID, null, sender, callback);
    }

    public String insertGroupMessageToLocalStorage(V2TIMMessage message, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(message, null, groupID, sender, callback);
    }

    private String insert(V2TIMMessage message, String userID, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.post(() -> {
            String self = V2TIMManager.getInstance().getLoginUser();
            boolean mine = TextUtils.equals(sender, self);
            Message m = message.getMessage();
            setSender(m, sender);
            m.setMessageSender(mine);
            m.setReceiverUserID(groupID != null ? null : mine ? userID : self);
            m.setGroupID(groupID);
            m.setServerTime(V2TIMManager.now());
            m.setMessageStatus(STATUS_LOCAL_IMPORTED);
            V2TIMManager.getConversationManager().store(conversationID(userID, groupID), message);
            callback.onSuccess(message);
        });
        return message.getMsgID();
    }

    // As the SDK's messages do, the message carries its sender's nickname and face, from the profile the IM keeps for him.
    private static void setSender(Message m, String sender) {
        m.setSenderUserID(sender);
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(sender);
        if (profile != null) {
            m.setSenderProfile(profile.getNickName(), profile.getFaceUrl());
        }
    }

    static String conversationID(String userID, String groupID) {
        return TextUtils.isEmpty(groupID) ? V2TIMConversation.C2C_PREFIX + userID : V2TIMConversation.GROUP_PREFIX + groupID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.post(() -> callback.onSuccess(history(conversationID(userID, null), count, lastMsg)));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.post(() -> callback.onSuccess(history(conversationID(null, groupID), count, lastMsg)));
    }

    // Newest first: the count messages older than lastMsg, or the newest ones without lastMsg.
    private List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> stored = V2TIMManager.getConversationManager().messages(conversationID);
        int end = stored.size();
        if (lastMsg != null) {
            end = 0;
            for (int i = 0; i < stored.size(); i++) {
                if (TextUtils.equals(stored.get(i).getMsgID(), lastMsg.getMsgID())) {
                    end = i;
                }
            }
        }
        List<V2TIMMessage> ret = new ArrayList<>();
        for (int i = end - 1; i >= 0 && ret.size() < count; i--) {
            ret.add(stored.get(i));
        }
        return ret;
    }

    // Puts the content the caller rebuilt (custom data and the elements it carries in full) into the
    // stored message with the same id.
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMManager.post(() -> {
            V2TIMMessage stored = V2TIMManager.getConversationManager().find(message.getMsgID());
            if (stored == null) {
                callback.onComplete(ERR_MESSAGE_NOT_FOUND, "message not found", message);
                return;
            }
            Message from = message.getMessage();
            Message to = stored.getMessage();
            to.setCloudCustomString(from.getCloudCustomString());
            to.setLocalCustomString(from.getLocalCustomString());
            to.setLocalCustomNumber(from.getLocalCustomNumber());
            List<MessageBaseElement> elements = from.getMessageBaseElements();
            if (!elements.isEmpty() && elements.get(0).getClass() != MessageBaseElement.class) {
                to.getMessageBaseElements().clear();
                to.getMessageBaseElements().addAll(elements);
            }
            V2TIMManager.getConversationManager().changed(stored);
            callback.onComplete(0, "", stored);
        });
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        deleteMessages(Collections.singletonList(message), callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            for (V2TIMMessage message : messages) {
                V2TIMManager.getConversationManager().remove(message.getMsgID());
            }
            callback.onSuccess();
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMManager.getConversationManager().markRead(conversationID(userID, null));
            callback.onSuccess();
        });
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMManager.getConversationManager().markRead(conversationID(null, groupID));
            callback.onSuccess();
        });
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMManager.getConversationManager().markRead(null);
            callback.onSuccess();
        });
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMManager.getConversationManager().clearHistory(conversationID(userID, null));
            callback.onSuccess();
        });
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        V2TIMManager.post(() -> {
            V2TIMManager.getConversationManager().clearHistory(conversationID(null, groupID));
            callback.onSuccess();
        });
    }
}
