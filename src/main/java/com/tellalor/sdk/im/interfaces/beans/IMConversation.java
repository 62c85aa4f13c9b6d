/*
 * Conversation bean for the IM SDK that travels across a parcel and sorts newest first by
 * sortTime. writeToParcel and readFromParcel handle the same fields in the same order, which
 * differs from the declaration order, so any added field must go at the same position in both.
 * getTargetId picks the group id or the user id depending on conversationType.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

import java.util.ArrayList;
import java.util.List;

public class IMConversation extends Parceldata<IMConversation> implements
		Comparable<IMConversation> {

	public int conversationType;

	public String conversationId;
	public String userId;

	public String groupId;

	public String avatar;

	public String title;

	public String remark;

	public String extra;

	public IMMessage lastMessage;

	// 草稿信息
	public String draft;

	// 草稿更新时间
	public long draftTime;

	// 群@信息
	public List<IMGroupAtInfo> groupAtInfoList;

	// 用于排序的时间戳
	public long sortTime;

	public int unreadCount;

	// 是否置顶
	public boolean top;

	public boolean muted;

	public long lastTime;

	public List<Long> memberIds;

	public int status;

	public List<String> tags;

	public int priority;

	public IMConversation() {
	}

	/**
	 * Parceldata's fields are written first, and readFromParcel reads them first too.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(conversationId);
		dest.writeInt(conversationType);
		dest.writeString(userId);
		dest.writeString(groupId);
		dest.writeString(title);
		dest.writeString(avatar);
		dest.writeInt(status);
		dest.writeString(extra);
		dest.writeInt(unreadCount);
		// writeParcelable records the class name with the message, so readFromParcel can rebuild
		// it using IMMessage's class loader.
		dest.writeParcelable(lastMessage, flags);
		dest.writeString(draft);
		dest.writeLong(draftTime);
		// Each element is written by its own writeToParcel. readFromParcel rebuilds the elements
		// with IMGroupAtInfo.CREATOR, so the list must hold IMGroupAtInfo objects.
		dest.writeTypedList(groupAtInfoList);
		// top and muted each go out as one byte, 1 or 0. The reader treats any nonzero byte as
		// true.
		dest.writeByte((byte) (top ? 1 : 0));
		dest.writeLong(lastTime);
		// writeList tags each element's type, so memberIds comes back as Long values read with
		// Long's class loader.
		dest.writeList(memberIds);
		dest.writeString(remark);
		dest.writeStringList(tags);
		dest.writeInt(priority);
		dest.writeLong(sortTime);
		dest.writeByte((byte) (muted ? 1 : 0));

	}

	@Override
	public void readFromParcel(Parcel source) {
		super.readFromParcel(source);
		this.conversationId = source.readString();
		this.conversationType = source.readInt();
		this.userId = source.readString();
		this.groupId = source.readString();
		this.title = source.readString();
		this.avatar = source.readString();
		this.status = source.readInt();
		this.extra = source.readString();
		this.unreadCount = source.readInt();
		this.lastMessage = source.readParcelable(IMMessage.class.getClassLoader());
		this.draft = source.readString();
		this.draftTime = source.readLong();
		// Each list is replaced by a fresh ArrayList before it is filled, so a list set on this
		// object beforehand is not reused.
		this.groupAtInfoList = new ArrayList<>();
		source.readTypedList(groupAtInfoList, IMGroupAtInfo.CREATOR);
		this.top = source.readByte() != 0;
		this.lastTime = source.readLong();
		this.memberIds = new ArrayList<>();
		source.readList(memberIds, Long.class.getClassLoader());
		this.remark = source.readString();
		this.tags = new ArrayList<>();
		source.readStringList(tags);
		this.priority = source.readInt();
		this.sortTime = source.readLong();
		this.muted = source.readByte() != 0;
	}

	/**
	 * CREATOR is a blank IMConversation whose createFromParcel builds each new object from the
	 * parcel.
	 */
	public static final Parcelable.Creator<IMConversation> CREATOR = new IMConversation();

	public IMConversation(Parcel in) {
		super(in);
	}

	@Override
	public int compareTo(IMConversation another) {
		// A null argument returns 1, placing this object after null.
		if (another == null)
			return 1;
		// Subtracts this time from the other's, so a larger sortTime sorts first. For example,
		// this at 100 against another at 200 gives 100, which returns 1, so this goes after the
		// other.
		long temp = another.getSortTime() - getSortTime();
		if (temp > 0)
			return 1;
		else if (temp < 0)
			return -1;
		else
			return 0;
	}

	@Override
	public IMConversation createFromParcel(Parcel in) {
		return new IMConversation(in);
	}

	@Override
	public IMConversation[] newArray(int size) {
		return new IMConversation[size];
	}

	/**
	 * 会话类型
	 *
	 * @return
	 */
	public int getConversationType() {
		return conversationType;
	}

	/**
	 * 会话未读数
	 *
	 * @return
	 */
	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * 会话类型为2时返回群ID，否则返回用户ID
	 *
	 * @return
	 */
	public String getTargetId() {
		// Type 2 selects groupId. Every other type, including 0 on a fresh object, returns userId.
		if (this.conversationType == 2) {
			return groupId;
		}
		return this.userId;
	}

	/**
	 * The conversation's user or group id, as getTargetId.
	 */
	public String getId() {
		return getTargetId();
	}

	/**
	 * The SDK's name for getConversationId.
	 */
	public String getConversationID() {
		return conversationId;
	}

	/**
	 * 群@信息
	 * @return
	 */
	public List<IMGroupAtInfo> getGroupAtInfoList() {
		return groupAtInfoList;
	}

	/**
	 * 获取会话最后一条消息
	 * @return
	 */
	public IMMessage getLastMessage() {
		return lastMessage;
	}

	/**
	 * 当前Conversation的唯一标识符
	 *
	 * @return
	 */
	public String getConversationId() {
		return conversationId;
	}

	/**
	 * Stores the given list as is, and writeToParcel sends that list through writeStringList.
	 */
	public void setTags(List<String> atUserIds) {
		this.tags = atUserIds;
	}

	public String getTitle() {
		return title;
	}

	public String getAvatar() {
		return avatar;
	}

	public long getSortTime() {
		return sortTime;
	}

	public String getDraft() {
		return draft;
	}

	/**
	 * 群ID
	 *
	 * @return
	 */
	public String getGroupId() {
		return groupId;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setConversationType(int conversationType) {
		this.conversationType = conversationType;
	}

	public void setDraft(String draft) {
		this.draft = draft;
	}

	public void setDraftTime(long draftTime) {
		this.draftTime = draftTime;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setGroupAtInfoList(List<IMGroupAtInfo> groupAtInfoList) {
		this.groupAtInfoList = groupAtInfoList;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setLastMessage(IMMessage lastMessage) {
		this.lastMessage = lastMessage;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setMemberIds(List<Long> memberIds) {
		this.memberIds = memberIds;
	}

	public void setSortTime(long sortTime) {
		this.sortTime = sortTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

}
