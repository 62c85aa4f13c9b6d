/*
 * A mutable record for one chat message: type, content, sender direction, ids, name, timestamp,
 * voice bytes and link, medals and flag fields. Every constructor sets localId to the current time
 * in milliseconds as a decimal string. The six-argument constructor also calls setSelf, which
 * folds the direction into type. hashCode combines id, timestamp, content, isSelf and
 * failedToSend.
 */
package com.tellalor.sing.service.im.bean;

import android.text.TextUtils;

import java.util.List;

import pb.nano.JmRoomExt;

public class JXMessage {
    // 消息类型
    private int type = 0;
    // 消息内容
    private String content;
    // 是否是自己发送的消息
    private Boolean isSelf = false;
    // 发送失败
    private boolean failedToSend = false;
    private long id = 0;
    private long id2 = 0;
    // 发送昵称
    private String name;
    // 发送时间
    private long timestamp;
    //是否是一天的消息
    private boolean isSameDay = true;
    private boolean isDownload = false;
    //是否正在实时发送语音
    private boolean isUploading = false;
    //语音文件
    private byte[] bytes;

    private long flags2;
    private String localId;

    private int guid;
    private int friendId;

    private int intoType;

    private List<JmRoomExt.JmBroadcastChat.Medal> medals;
    private String icon;
    //语音消息的 链接地址
    private String link;

    private long flags;

    public JXMessage(long id) {
        this.id = id;
        setLocalId("" + System.currentTimeMillis());
    }

    public JXMessage(long id, long id2) {
        this.id = id;
        this.id2 = id2;
        setLocalId("" + System.currentTimeMillis());
    }

    /**
     * type is unboxed on assignment, so passing a null Integer throws NullPointerException.
     */
    public JXMessage(long id, Integer type) {
        this.id = id;
        this.type = type;
        setLocalId("" + System.currentTimeMillis());
    }

    //创建聊天消息
    public JXMessage(long id, Integer type, String name, String content, boolean fromSelf, long timestamp) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.content = content;
        this.isSelf = fromSelf;
        this.timestamp = timestamp;
        setLocalId("" + System.currentTimeMillis());
        // isSelf was already assigned, so this call's effect is to rewrite type. Type 3 becomes 31
        // for a message from self and 30 otherwise.
        setSelf(isSelf);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getContent() {
        return content;
    }

    public long getFlags() {
        return flags;
    }

    public long getFlags2() {
        return flags2;
    }

    public int getFriendId() {
        return friendId;
    }

    public int getGuid() {
        return guid;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public long getId2() {
        return id2;
    }

    public int getIntoType() {
        return intoType;
    }

    public String getLink() {
        return link;
    }

    public String getLocalId() {
        return localId;
    }

    public List<JmRoomExt.JmBroadcastChat.Medal> getMedals() {
        return medals;
    }

    /**
     * Never returns null; an unset name reads as an empty string.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public Boolean getSelf() {
        return isSelf;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isFailedToSend() {
        return failedToSend;
    }

    public boolean isSameDay() {
        return isSameDay;
    }

    /**
     * Returns the same Boolean as getSelf.
     */
    public Boolean isSelf() {
        return isSelf;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Null or empty input is stored as "", so content read after this call is never null.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        } else {
            this.content = "";
        }
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setFailedToSend(boolean failedToSend) {
        this.failedToSend = failedToSend;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMedals(List<JmRoomExt.JmBroadcastChat.Medal> medals) {
        this.medals = medals;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSameDay(boolean sameDay) {
        isSameDay = sameDay;
    }

    /**
     * Encodes direction into type as type * 10, plus 1 when self. The call is not idempotent:
     * calling it twice on type 3 with true gives 31, then 311. A null argument throws on unboxing
     * at the if, after isSelf has already been set to null.
     */
    public void setSelf(Boolean self) {
        this.isSelf = self;
        this.type = this.type * 10;
        if (self) {
            this.type++;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    /**
     * Uses the usual multiply-by-31 mix, folding each long into an int by XOR-ing its high and low
     * 32 bits. isSelf must be non-null here, or unboxing throws.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (isSelf ? 1 : 0);
        result = 31 * result + (failedToSend ? 1 : 0);
        return result;
    }
}
