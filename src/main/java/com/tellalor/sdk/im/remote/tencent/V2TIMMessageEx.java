package com.tellalor.sdk.im.remote.tencent;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;

import java.io.Serializable;

import com.tellalor.sing.util.JsonUtils;

public class V2TIMMessageEx implements Serializable {

    private MessageEx message;


    /**
     * Produces the SDK message by serializing this wrapper and parsing the JSON as V2TIMMessage.
     * The field names here and in MessageEx must therefore match the SDK's.
     */
    public static V2TIMMessage to(IMMessage message) {
        V2TIMMessageEx v2TIMMessageEx = new V2TIMMessageEx();
        MessageEx messageEx = new MessageEx();
        messageEx.setSeq(message.getMsgSeq());
        messageEx.setMsgID(message.getSender());
        messageEx.setMessageType(message.getElemType());
        messageEx.setClientTime(message.getTimestamp());
        messageEx.setServerTime(message.getServerTime());
        messageEx.setSenderUserID(message.getSummaryText());
        messageEx.setSenderTinyID(message.getMsgRandom());
        messageEx.setReceiverUserID(message.getSelfSummary());
        messageEx.setReceiverTinyID(message.getReceiveTime());
        messageEx.setMessageSender(message.isSelf());
        messageEx.setGroupID(message.getText());
        messageEx.setRandom(message.getUnreadSeq());
        messageEx.setNickName(message.getExtraInfo());
        messageEx.setFriendRemark(message.getSenderNickname());
        messageEx.setFaceUrl(message.getSenderFaceUrl());
        messageEx.setNameCard(message.getReceiverId());
        messageEx.setMessageStatus(message.getMsgStatus());
        messageEx.setLocalCustomNumber(message.getPriority());
        messageEx.setLocalCustomString(message.getExtInfo());
        // Clearing leaves exactly one element in the result, the one added below.
        messageEx.getMessageBaseElements().clear();
        MessageBaseElementEx messageBaseElementEx = new MessageBaseElementEx();
        // Without a source element, the single entry keeps its default element type.
        if (message.getElement() != null) {
            messageBaseElementEx.setElementType(message.getElement().getElementType());
        }
        messageEx.getMessageBaseElements().add(messageBaseElementEx);
        v2TIMMessageEx.setMessage(messageEx);

        return JsonUtils.fromJson(JsonUtils.toJson(v2TIMMessageEx), V2TIMMessage.class);
    }


    /**
     * Copies the SDK message by JSON round trip, so only fields whose names match this class and
     * MessageEx are carried over.
     */
    public static V2TIMMessageEx from(V2TIMMessage v2TIMMessage) {
        return JsonUtils.fromJson(JsonUtils.toJson(v2TIMMessage), V2TIMMessageEx.class);
    }


    public MessageEx getMessage() {
        return message;
    }

    public void setMessage(MessageEx message) {
        this.message = message;
    }
}
