/*
 * Holds one friend entry for friend lists, filled from either a protobuf friend record or an
 * IUserProfile. Both constructors copy identity, display and presence fields, stamp updateDate
 * with the current time in seconds, and derive sortKey from the letters of the name in lower case.
 * The remaining list state (counts, chat text, state, toId and friendId) is filled by neither
 * constructor, so it keeps its field defaults until a setter runs. Whether the friend is in a room
 * is derived from sceneId.
 */
package com.tellalor.sing.service.im.bean;

import app.account.IUserProfile;

import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.util.LetterUtils;

import app.util.DateUtils;

import pb.nano.JmCommonExt;
import pb.nano.JmFriendExt;

public class JMFriendItem extends JMFriendBean {

    private boolean isInRoom;
    private long sceneId;
    private long id = 0;
    private String name;
    private int sex;
    private int friendType;
    private String alias;
    private String icon;
    private int updateDate;
    private int createDate;
    private int count = 0;
    private int friendCount = 0;
    private String content = "";
    private long toId;

    private int state = 0;
    private boolean isOnline = false;
    private String sortKey;
    private String chat = "";

    private int friendId;
    private long[] usersPrivilegeIds;

    public JMFriendItem() {
    }

    /**
     * Turns the profile's privilege objects into their config ids, keeping their order. Null or an
     * empty array gives a zero-length array, never null. Example: privileges with conf ids 7 and 9
     * give {7, 9}.
     */
    private long[] toPrivilegeIds(JmCommonExt.UserPrivilege[] usersPrivilege) {
        if (usersPrivilege == null || usersPrivilege.length <= 0) {
            return new long[0];
        }

        long[] usersPrivilegeIds = new long[usersPrivilege.length];
        for (int i = 0; i < usersPrivilege.length; i++) {
            usersPrivilegeIds[i] = usersPrivilege[i].userPrivilegeConfId;
        }
        return usersPrivilegeIds;
    }

    public void setSceneId(long roomId) {
        // The write takes the lock on the JMFriendItem class, one monitor shared by every
        // instance. The constructors and getSceneId touch sceneId without taking it.
        synchronized (JMFriendItem.class) {
            this.sceneId = roomId;
        }
    }

    public JMFriendItem(JmFriendExt.JmFriender friender) {
        this.id = friender.id;
        this.friendType = friender.type;
        this.alias = friender.alias;
        this.sex = friender.sex;
        this.icon = friender.icon;
        this.createDate = friender.created;
        // updateDate records when this object was built, in whole seconds, rather than a value
        // from the friend record.
        this.updateDate = DateUtils.currentTimeSeconds();
        this.isOnline = friender.online;
        this.sceneId = friender.roomId;
        this.content = friender.signature;
        this.name = friender.name;
        // The protobuf array is stored as is, with no conversion. Unlike the IUserProfile
        // constructor, this can leave null in the field.
        this.usersPrivilegeIds = friender.usersPrivilegeId;
        try {
            // A null name gives an empty key. If LetterUtils throws, the trace is printed and
            // sortKey stays null, so anything sorting on it must allow null.
            this.sortKey = name == null ? "" : LetterUtils.extractLetters(name).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public JMFriendItem(IUserProfile friend) {
        this.id = friend.getId();
        this.alias = friend.getFriendAlias();
        this.sex = friend.getSex();
        this.icon = friend.getIcon();
        this.createDate = friend.getCreateAt();
        this.updateDate = DateUtils.currentTimeSeconds();
        this.isOnline = friend.isOnline();
        this.sceneId = friend.getRoomId();
        this.content = friend.getSignature();
        this.name = friend.getName();
        // Privileges arrive as objects here and are reduced to ids, giving an empty array when
        // there are none.
        this.usersPrivilegeIds = toPrivilegeIds(friend.getUserPrivilege());
        try {
            this.sortKey = name == null ? "" : LetterUtils.extractLetters(name).toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Unlike getIconPath, which returns the raw icon value, this passes the value through
     * JMPathData.getHeadImgUrl to build the head image URL.
     */
    public String getAvatarPath() {
        return JMPathData.getHeadImgUrl(this.icon);
    }

    public String getChat() {
        return chat;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getCreateDate() {
        return createDate;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getFriendId() {
        return friendId;
    }

    public int getFriendType() {
        return friendType;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String getIconPath() {
        return this.icon;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Decimal form of the id, e.g. 1024 becomes "1024".
     */
    public String getIdByString() {
        return Long.toString(id);
    }

    /**
     * True only for a positive sceneId; 0 or a negative id counts as not in a room.
     */
    public boolean getInRoom() {
        return sceneId > 0L;
    }


    @Override
    public String getName() {
        return name;
    }

    public long getSceneId() {
        return sceneId;
    }


    public int getSex() {
        return sex;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getState() {
        return state;
    }

    public long getToId() {
        return toId;
    }

    public int getUpdateDate() {
        return updateDate;
    }

    @Override
    public long[] getUsersPrivilegeIds() {
        return usersPrivilegeIds;
    }

    public boolean isOnline() {
        return isOnline;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }


    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Lists each field except usersPrivilegeIds.
        return "FriendItem{" +
                "isInRoom=" + isInRoom +
                ", sceneId=" + sceneId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", friendType=" + friendType +
                ", alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", updateDate=" + updateDate +
                ", createDate=" + createDate +
                ", count=" + count +
                ", friendCount=" + friendCount +
                ", content='" + content + '\'' +
                ", toId=" + toId +
                ", state=" + state +
                ", isOnline=" + isOnline +
                ", sortKey='" + sortKey + '\'' +
                ", chat='" + chat + '\'' +
                ", friendId=" + friendId +
                '}';
    }
}
