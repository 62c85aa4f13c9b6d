/*
 * Represents one chat message: a content element such as text, sound, image, video or custom data,
 * together with sender, receiver, sequence, time and status fields, all parcelled. The static
 * factories wrap a single element in an otherwise empty message. The SDK-named accessors further
 * down read and write the same fields under other names, so one field can be reached through
 * several getters and setters. writeToParcel and readFromParcel share a fixed order, with the
 * element and push info written as nested Parcelables.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMMessage extends Parceldata<IMMessage> {
    public static final Parcelable.Creator<IMMessage> CREATOR = new IMMessage();

    public long timestamp;
    public IMBaseElement element;
    public String customData;
    public long msgSeq;
    public long serverTime;
    public String summary;
    public long msgRandom;
    public String text;
    public boolean isSelf;
    public int elemType;
    public String sender;
    public String receiverId;
    public String senderNickname;
    public String senderFaceUrl;
    public String selfSummary;
    public int msgStatus;
    public int priority;
    /**
     * Static and not final, so it is shared by every message; changing it changes which elemType
     * makes getText return text for all instances.
     */
    public static int messageTypeCode = 2;
    public String extInfo;
    public long unreadSeq;
    public long receiveTime;
    public String extraInfo;
    public IMPushInfo pushInfo;

    /**
     * Each factory sets only element; elemType stays 0, so with messageTypeCode at 2,
     * createText("hi").getText() returns null until elemType is set to 2.
     */
    public static IMMessage createText(String text){
        IMMessage message = new IMMessage();
        message.setElement(new IMTextElement(text));
        return message;
    }

    public static IMMessage createSound(String soundPath, int duration){
        IMMessage message = new IMMessage();
        message.setElement(new IMSoundElement(soundPath, duration));
        return message;
    }

    public static IMMessage createImage(String imagePath){
        IMMessage message = new IMMessage();
        message.setElement(new IMImageElement(imagePath));
        return message;
    }

    public static IMMessage createVideo(String videoPath , String coverPath , int duration, String type){
        IMMessage message = new IMMessage();
        message.setElement(new IMVideoElement(videoPath, coverPath, duration, type));
        return message;
    }

    public static IMMessage createCustom(byte[] data, String ext, byte[]desc){
        IMMessage message = new IMMessage();
        message.setElement(new IMCustomElement(data, ext, desc));
        return message;
    }

    /**
     * Sets nothing: element, pushInfo and every string start null, numbers start at 0 and isSelf
     * starts false.
     */
    public IMMessage() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPushInfo(IMPushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }

    public void setUnreadSeq(long unreadSeq) {
        this.unreadSeq = unreadSeq;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSelfSummary(String selfSummary) {
        this.selfSummary = selfSummary;
    }

    public void setMsgRandom(long msgRandom) {
        this.msgRandom = msgRandom;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMsgSeq(long msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public String getCustomData() {
        return customData;
    }

    public IMBaseElement getElement() {
        return element;
    }

    public void setElement(IMBaseElement element) {
        this.element = element;
    }

    public String getSenderFaceUrl() {
        return senderFaceUrl;
    }

    public void setSenderFaceUrl(String senderFaceUrl) {
        this.senderFaceUrl = senderFaceUrl;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getText() {
        // text is returned only when elemType equals messageTypeCode: with the default 2, elemType
        // 2 gives text, while any other value, e.g. 3, gives null. getGroupId reads the same field
        // without this check.
        if(elemType == messageTypeCode){
            return text;
        }else{
            return null;
        }
    }

    public int getPriority() {
        return priority;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public int getElemType() {
        return elemType;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public IMPushInfo getPushInfo() {
        return pushInfo;
    }

    public long getUnreadSeq() {
        return unreadSeq;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getSelfSummary() {
        return selfSummary;
    }

    public String getSummary() {
        return summary;
    }

    public long getMsgRandom() {
        return msgRandom;
    }

    public String getSummaryText(){
        return summary;
    }

    public long getMsgSeq() {
        return msgSeq;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Prefers serverTime and falls back to timestamp when serverTime is zero or negative:
     * serverTime 0 with timestamp 1700 gives 1700, while serverTime 1800 gives 1800.
     */
    public long getEffectiveTime(){
        return serverTime <= 0 ? timestamp : serverTime;
    }

    /**
     * Own messages show selfSummary and others show summary, which is the same choice getUserID
     * makes, so both always return the same value.
     */
    public String getDisplayText() {
        if(isSelf){
            return selfSummary;
        }else{
            return summary;
        }
    }

    public boolean isSelf() {
        return isSelf;
    }

    /**
     * isSelf, isSentBySelf, isSendMsg and isSelfFlag all read the one isSelf field; setSelf and
     * setSendMsg both write it.
     */
    public boolean isSentBySelf() {
        return isSelf;
    }

    // The IM SDK's names for the fields above, as MessageConverter.toIMMessage fills them:
    // msgID in sender, senderUserID in summary, receiverUserID in selfSummary, groupID in text,
    // nickName in extraInfo, random in unreadSeq, local custom int/data in priority/extInfo and
    // cloud custom data in customData.
    public int errorCode;
    /**
     * These fields, with errorCode above, have no alias; each has its own getter and setter,
     * except recvOrRead, which has only a getter.
     */
    public boolean recvOrRead;
    public String targetId;
    public String account;
    public String sessionId;
    public long roomId;
    public String remark;
    public String conversationId;

    /**
     * The message id shares the sender field, so setMsgId and setSender overwrite each other, and
     * getUniqueId returns the same value.
     */
    public String getMsgId() {
        return sender;
    }

    public void setMsgId(String msgId) {
        this.sender = msgId;
    }

    public String getUniqueId() {
        return sender;
    }

    /**
     * msgType is elemType under another name; setting it to messageTypeCode makes getText return
     * the text field.
     */
    public int getMsgType() {
        return elemType;
    }

    public void setMsgType(int msgType) {
        this.elemType = msgType;
    }

    /**
     * seq and msgSeq are one field, so setSeq and setMsgSeq overwrite each other.
     */
    public long getSeq() {
        return msgSeq;
    }

    public void setSeq(long seq) {
        this.msgSeq = seq;
    }

    public boolean isSendMsg() {
        return isSelf;
    }

    public void setSendMsg(boolean sendMsg) {
        this.isSelf = sendMsg;
    }

    public boolean isSelfFlag() {
        return isSelf;
    }

    public int getStatus() {
        return msgStatus;
    }

    public void setStatus(int status) {
        this.msgStatus = status;
    }

    /**
     * The local custom int is priority and the local custom data is extInfo; getLocalCustomData,
     * getLocalCustomString and getExtra all return extInfo.
     */
    public int getLocalCustomInt() {
        return priority;
    }

    public String getLocalCustomData() {
        return extInfo;
    }

    public String getLocalCustomString() {
        return extInfo;
    }

    public void setLocalCustomString(String localCustomString) {
        this.extInfo = localCustomString;
    }

    public String getExtra() {
        return extInfo;
    }

    /**
     * Cloud custom data shares customData with getCustomData and setCustomData.
     */
    public String getCloudCustomData() {
        return customData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.customData = cloudCustomData;
    }

    /**
     * Returns the same field as getSummary and getSummaryText.
     */
    public String getSenderUserID() {
        return summary;
    }

    /**
     * The other side of a one-to-one chat: the receiver of an own message, else its sender.
     */
    public String getUserID() {
        return isSelf ? selfSummary : summary;
    }

    /**
     * The receiver shares selfSummary, so setReceiver also changes getSelfSummary and, for own
     * messages, getDisplayText and getUserID.
     */
    public String getReceiver() {
        return selfSummary;
    }

    public void setReceiver(String receiver) {
        this.selfSummary = receiver;
    }

    /**
     * The group id is stored in text, so setGroupId replaces any text, and getText returns the
     * group id whenever elemType equals messageTypeCode.
     */
    public String getGroupId() {
        return text;
    }

    public void setGroupId(String groupId) {
        this.text = groupId;
    }

    /**
     * The nickname shares extraInfo with getExtraInfo and setExtraInfo.
     */
    public String getNickName() {
        return extraInfo;
    }

    public void setNickName(String nickName) {
        this.extraInfo = nickName;
    }

    /**
     * Another name for senderFaceUrl.
     */
    public String getFaceUrl() {
        return senderFaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.senderFaceUrl = faceUrl;
    }

    /**
     * The random value is kept in unreadSeq, not in msgRandom; setRandom leaves msgRandom
     * unchanged and overwrites getUnreadSeq.
     */
    public long getRandom() {
        return unreadSeq;
    }

    public void setRandom(long random) {
        this.unreadSeq = random;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean getRecvOrRead() {
        return recvOrRead;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Defines the parcel layout: after the Parceldata base data come 22 values in this exact
     * order. readFromParcel must read the same types in the same order, as one mismatch shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(msgSeq);
        dest.writeString(sender);
        dest.writeInt(elemType);
        dest.writeLong(timestamp);
        dest.writeLong(serverTime);
        dest.writeString(summary);
        dest.writeLong(msgRandom);
        dest.writeString(selfSummary);
        dest.writeLong(receiveTime);
        // The boolean travels as one byte, 1 for true and 0 for false; on reading only 1 counts as
        // true.
        dest.writeByte((byte) (isSelf ? 1 : 0));
        dest.writeString(text);
        dest.writeLong(unreadSeq);
        dest.writeString(extraInfo);
        dest.writeString(senderNickname);
        dest.writeString(senderFaceUrl);
        dest.writeString(receiverId);
        dest.writeInt(msgStatus);
        // writeParcelable records the concrete class name, so an IMImageElement or any other
        // IMBaseElement subclass comes back as that subclass, and a null element comes back null.
        dest.writeParcelable(element, flags);
        dest.writeString(extInfo);
        dest.writeInt(priority);
        dest.writeParcelable(pushInfo, flags);
        dest.writeString(customData);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        msgSeq = in.readLong();
        sender= in.readString();
        elemType = in.readInt();
        timestamp = in.readLong();
        serverTime = in.readLong();
        summary = in.readString();
        msgRandom = in.readLong();
        selfSummary = in.readString();
        receiveTime = in.readLong();
        isSelf = in.readByte() == 1;
        text = in.readString();
        unreadSeq = in.readLong();
        extraInfo = in.readString();
        senderNickname = in.readString();
        senderFaceUrl = in.readString();
        receiverId = in.readString();
        msgStatus = in.readInt();
        // IMBaseElement's loader resolves the concrete element class named in the parcel.
        element = in.readParcelable(IMBaseElement.class.getClassLoader());
        extInfo = in.readString();
        priority = in.readInt();
        pushInfo = in.readParcelable(IMPushInfo.class.getClassLoader());
        customData = in.readString();
    }

    public IMMessage(Parcel in) {
        super(in);
    }

    @Override
    public IMMessage createFromParcel(Parcel source) {
        return new IMMessage(source);
    }

    @Override
    public IMMessage[] newArray(int size) {
        return new IMMessage[size];
    }
}
