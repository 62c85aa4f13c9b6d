// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter, the v2 stand-ins): the SDK's message. MessageConverter fills the fields without setters by name,
// through reflection.
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.List;

public class Message {
    private long seq;
    private String msgID;
    private int messageType;
    private long clientTime;
    private long serverTime;
    private String senderUserID;
    private long senderTinyID;
    private String receiverUserID;
    private long receiverTinyID;
    private boolean isMessageSender;
    private String groupID;
    private long random;
    private String nickName;
    private String friendRemark;
    private String faceUrl;
    private String nameCard;
    private int messageStatus;
    private int localCustomNumber;
    private String localCustomString;
    private String cloudCustomString;
    private final List<MessageBaseElement> messageBaseElements = new ArrayList<>();

    public List<MessageBaseElement> getMessageBaseElements() {
        return messageBaseElements;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getClientTime() {
        return clientTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public boolean isMessageSender() {
        return isMessageSender;
    }

    public void setMessageSender(boolean messageSender) {
        this.isMessageSender = messageSender;
    }

    public String getLocalCustomString() {
        return localCustomString;
    }

    public int getLocalCustomNumber() {
        return localCustomNumber;
    }

    public String getCloudCustomString() {
        return cloudCustomString;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public void setSenderProfile(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public void setReceiverUserID(String receiverUserID) {
        this.receiverUserID = receiverUserID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setLocalCustomNumber(int localCustomNumber) {
        this.localCustomNumber = localCustomNumber;
    }

    public void setLocalCustomString(String localCustomString) {
        this.localCustomString = localCustomString;
    }

    public void setCloudCustomString(String cloudCustomString) {
        this.cloudCustomString = cloudCustomString;
    }
}
