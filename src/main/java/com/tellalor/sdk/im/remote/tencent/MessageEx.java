/*
 * Holds one message's metadata as plain fields and its content as a list of MessageBaseElementEx
 * records, with a getter and setter per field and no logic beyond them. V2TIMMessageEx.to fills a
 * fresh instance, empties its element list and appends one element before converting the whole
 * wrapper through JSON. V2TIMElemEx later reads a single element from that list by index. Every
 * setter only assigns its argument, with no range or null checks, so any value set here is carried
 * as given.
 */
package com.tellalor.sdk.im.remote.tencent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names mirror the IM SDK message, since instances are converted to and from it through JSON.
 */
public class MessageEx implements Serializable {

    /**
     * Times are kept as longs and passed through unchanged; no unit is set or converted anywhere
     * in this class.
     */
    private long clientTime;
    private String faceUrl;
    private String friendRemark;
    private String groupID;
    private boolean isForward;
    private boolean isPeerRead;
    private boolean isSelfRead;
    private int localCustomNumber;
    private String localCustomString;
    /**
     * Status and type are bare ints with no range check, so any int set here is stored as is.
     */
    private int messageStatus;
    private int messageType;
    private long messageVersion;
    private String nameCard;
    private String nickName;
    /**
     * Platform and priority are likewise unchecked ints that start at 0 until set.
     */
    private int platform;
    private int priority;
    private long random;
    private boolean receiptPeerRead;
    /**
     * Each party is identified twice, by a long TinyID and a String UserID, and the two are set
     * independently, so nothing here keeps them consistent with each other.
     */
    private long receiverTinyID;
    private String receiverUserID;
    /**
     * Revoker fields start at 0 and null, the Java defaults, until a setter fills them.
     */
    private long revokerTinyID;
    private String revokerUserID;
    private long senderTinyID;
    private String senderUserID;
    private long seq;
    private long serverTime;
    /**
     * Starts non-null, so getMsgID returns a string even on a freshly built instance.
     */
    private String msgID = "";
    /**
     * Defaults to true, so a new instance counts as sent by this side until setMessageSender says
     * otherwise.
     */
    private boolean isMessageSender = true;
    /**
     * Starts at -1 rather than 0, and setLifeTime can overwrite it with any int.
     */
    private int lifeTime = -1;
    /**
     * Created empty and non-null so V2TIMMessageEx.to can clear and append without a null check,
     * and V2TIMElemEx.getElement calls size() on it directly.
     */
    private List<MessageBaseElementEx> messageBaseElements = new ArrayList<>();
    /**
     * These flags start false, the same value Java gives an unset boolean field.
     */
    private boolean excludedFromUnreadCount = false;
    private boolean excludedFromLastMessage = false;
    private boolean needReadReceipt = false;
    private boolean hasSentReceipt = false;
    /**
     * The read count starts at 0 while the unread count starts at -1, so the two defaults differ
     * on a fresh instance.
     */
    private int receiptReadCount = 0;
    private int receiptUnreadCount = -1;
    private boolean supportMessageExtension = false;
    private boolean isBroadcastMessage = false;

    public long getClientTime() {
        return clientTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public int getLocalCustomNumber() {
        return this.localCustomNumber;
    }

    public String getLocalCustomString() {
        return this.localCustomString;
    }

    /**
     * Returns the live list rather than a copy; V2TIMMessageEx.to clears and appends through this
     * getter, and those changes land on this instance.
     */
    public List<MessageBaseElementEx> getMessageBaseElements() {
        return messageBaseElements;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getMessageVersion() {
        return messageVersion;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlatform() {
        return platform;
    }

    public int getPriority() {
        return priority;
    }

    public long getRandom() {
        return random;
    }

    public int getReceiptReadCount() {
        return receiptReadCount;
    }

    public int getReceiptUnreadCount() {
        return receiptUnreadCount;
    }

    public long getReceiverTinyID() {
        return receiverTinyID;
    }

    public String getReceiverUserID() {
        return receiverUserID;
    }

    public long getRevokerTinyID() {
        return revokerTinyID;
    }

    public String getRevokerUserID() {
        return revokerUserID;
    }

    public long getSenderTinyID() {
        return senderTinyID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public long getSeq() {
        return seq;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isBroadcastMessage() {
        return isBroadcastMessage;
    }

    public boolean isForward() {
        return isForward;
    }

    public boolean isHasSentReceipt() {
        return hasSentReceipt;
    }

    public boolean isMessageSender() {
        return isMessageSender;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }

    public boolean isReceiptPeerRead() {
        return receiptPeerRead;
    }

    public boolean isSelfRead() {
        return isSelfRead;
    }

    public boolean isSupportMessageExtension() {
        return supportMessageExtension;
    }

    /**
     * The setter drops the is prefix that the field and getter keep, the same pattern as
     * setForward, setPeerRead and setSelfRead.
     */
    public void setBroadcastMessage(boolean broadcastMessage) {
        this.isBroadcastMessage = broadcastMessage;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setForward(boolean forward) {
        this.isForward = forward;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHasSentReceipt(boolean hasSentReceipt) {
        this.hasSentReceipt = hasSentReceipt;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public void setLocalCustomNumber(int localCustomNumber) {
        this.localCustomNumber = localCustomNumber;
    }

    public void setLocalCustomString(String localCustomString) {
        this.localCustomString = localCustomString;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here; callers
     * must pass a non-null list, since V2TIMElemEx.getElement calls size() on it.
     */
    public void setMessageBaseElements(List<MessageBaseElementEx> messageBaseElements) {
        this.messageBaseElements = messageBaseElements;
    }

    /**
     * Overrides the true default set on the field.
     */
    public void setMessageSender(boolean messageSender) {
        this.isMessageSender = messageSender;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageVersion(long messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPeerRead(boolean peerRead) {
        this.isPeerRead = peerRead;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public void setReceiptPeerRead(boolean receiptPeerRead) {
        this.receiptPeerRead = receiptPeerRead;
    }

    public void setReceiptReadCount(int receiptReadCount) {
        this.receiptReadCount = receiptReadCount;
    }

    /**
     * Any int is accepted, including the -1 the field starts with.
     */
    public void setReceiptUnreadCount(int receiptUnreadCount) {
        this.receiptUnreadCount = receiptUnreadCount;
    }

    public void setReceiverTinyID(long receiverTinyID) {
        this.receiverTinyID = receiverTinyID;
    }

    public void setReceiverUserID(String receiverUserID) {
        this.receiverUserID = receiverUserID;
    }

    public void setRevokerTinyID(long revokerTinyID) {
        this.revokerTinyID = revokerTinyID;
    }

    public void setRevokerUserID(String revokerUserID) {
        this.revokerUserID = revokerUserID;
    }

    public void setSelfRead(boolean selfRead) {
        this.isSelfRead = selfRead;
    }

    public void setSenderTinyID(long senderTinyID) {
        this.senderTinyID = senderTinyID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Like every setter in this class it only assigns, and no other field changes as a result.
     */
    public void setSupportMessageExtension(boolean supportMessageExtension) {
        this.supportMessageExtension = supportMessageExtension;
    }
}
