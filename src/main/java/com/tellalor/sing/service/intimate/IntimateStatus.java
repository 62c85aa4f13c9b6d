/*
 * Data types for intimate-friend features. IntimateStatus and its subclasses carry an enabled flag
 * and a label; one subclass adds a level, and another carries a player's friend list and slot
 * count. Nested holder classes each wrap one protobuf message from JmFriendExt or JmRoomExt, or a
 * JMGiftAnimBean, giving each its own wrapper type. The remaining nested classes are plain value
 * records with constructors and getters, plus several empty classes that carry nothing but their
 * type. Every field is public, and only the three declared in EmptyIntimateStatus are final.
 */
package com.tellalor.sing.service.intimate;

import com.tellalor.sing.service.gift.data.JMGiftAnimBean;

import java.util.List;

import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;

/**
 * The getters return the public fields directly, so isEnabled and getLabel report whatever was
 * last written to enabled or label after construction.
 */
public class IntimateStatus {
  public boolean enabled;
  public String label;

  public IntimateStatus(boolean enabled, String label) {
    this.enabled = enabled;
    this.label = label;
  }

  public String getLabel() {
    return this.label;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  /**
   * A player's intimate friends as the server answered them, with his slot count. Always disabled
   * with a null label; the constructor is protected, so instances come only from this package.
   */
  public static class EmptyIntimateStatus extends IntimateStatus {
    public final long playerId;
    /**
     * Being final stops this list reference from being replaced after construction, but the list
     * it points to can still be changed through it.
     */
    public final List<JmFriendExt.JmIntimateFriend> friends;
    public final int slot;

    protected EmptyIntimateStatus(long playerId, List<JmFriendExt.JmIntimateFriend> friends, int slot) {
      super(false, null);
      this.playerId = playerId;
      this.friends = friends;
      this.slot = slot;
    }
  }

  /**
   * Same shape as IntimateApplyNoticeHolder and wraps the same message type; the two are distinct
   * classes, so an instanceof test for one never matches the other.
   */
  public static class IntimateApplyHolder {
    public JmFriendExt.JmIntimateApplyNotice notice;

    public IntimateApplyHolder(JmFriendExt.JmIntimateApplyNotice notice) {
      this.notice = notice;
    }

    public JmFriendExt.JmIntimateApplyNotice getNotice() {
      return this.notice;
    }
  }

  public static class IntimateApplyNoticeHolder {
    public JmFriendExt.JmIntimateApplyNotice notice;

    public IntimateApplyNoticeHolder(JmFriendExt.JmIntimateApplyNotice notice) {
      this.notice = notice;
    }

    public JmFriendExt.JmIntimateApplyNotice getNotice() {
      return this.notice;
    }
  }

  public static class IntimateDetail {
    public int days;
    public int level;
    public String name;
    public int points;
    public long uid;

    /**
     * Arguments come in the order uid, name, level, days, points, which differs from the field
     * declaration order; level, days and points are all ints, so swapping them is not caught at
     * compile time.
     */
    public IntimateDetail(long uid, String name, int level, int days, int points) {
      this.uid = uid;
      this.name = name;
      this.level = level;
      this.days = days;
      this.points = points;
    }

    public int getDays() {
      return this.days;
    }

    public int getLevel() {
      return this.level;
    }

    public String getName() {
      return this.name;
    }

    public int getPoints() {
      return this.points;
    }

    public long getUid() {
      return this.uid;
    }
  }

  /**
   * Declares no members, so its instances carry no data beyond their class; the same holds for
   * IntimateEmptyC, IntimateEmptyD and IntimateNoOpA.
   */
  public static class IntimateEmptyB {
  }

  public static class IntimateEmptyC {
  }

  public static class IntimateEmptyD {
  }

  /**
   * A reduced form of IntimateDetail without days or points; the constructor order is uid, name,
   * level.
   */
  public static class IntimateFriend {
    public int level;
    public String name;
    public long uid;

    public IntimateFriend(long uid, String name, int level) {
      this.uid = uid;
      this.name = name;
      this.level = level;
    }

    public int getLevel() {
      return this.level;
    }

    public String getName() {
      return this.name;
    }

    public long getUid() {
      return this.uid;
    }
  }

  public static class IntimateGiftAnimHolder {
    public JMGiftAnimBean anim;

    public IntimateGiftAnimHolder(JMGiftAnimBean anim) {
      this.anim = anim;
    }
  }

  public static class IntimateInfo {
    public int count;
    public boolean flag;
    public String text;

    /**
     * Arguments come as flag, count, text; text has no getter and is read through the public
     * field.
     */
    public IntimateInfo(boolean flag, int count, String text) {
      this.flag = flag;
      this.text = text;
      this.count = count;
    }

    public int getCount() {
      return this.count;
    }

    public boolean isFlag() {
      return this.flag;
    }
  }

  public static class IntimateLevelHolder {
    public JmFriendExt.JmBroadcastIntimateLevel level;

    public IntimateLevelHolder(JmFriendExt.JmBroadcastIntimateLevel level) {
      this.level = level;
    }
  }

  public static class IntimateLogList {
    public List<JmFriendExt.JmIntimateLog> logs;
    public boolean more;
    public int total;

    /**
     * more and total have no getters and are read from the public fields; logs is stored as given,
     * so getLogs returns exactly the list passed in, null included.
     */
    public IntimateLogList(boolean more, int total, List<JmFriendExt.JmIntimateLog> logs) {
      this.more = more;
      this.total = total;
      this.logs = logs;
    }

    public List<JmFriendExt.JmIntimateLog> getLogs() {
      return this.logs;
    }
  }

  public static class IntimateMsgHolder {
    public JmFriendExt.JmIntimateMsg msg;

    public IntimateMsgHolder(JmFriendExt.JmIntimateMsg msg) {
      this.msg = msg;
    }

    public JmFriendExt.JmIntimateMsg getMsg() {
      return this.msg;
    }
  }

  public static class IntimateNoOpA {
  }

  public static class IntimateRecord {
    public String content;
    public int type;
    public long uid;

    /**
     * type is a plain int with no constants defined here; the constructor order is uid, content,
     * type.
     */
    public IntimateRecord(long uid, String content, int type) {
      this.uid = uid;
      this.content = content;
      this.type = type;
    }

    public String getContent() {
      return this.content;
    }

    public int getType() {
      return this.type;
    }

    public long getUid() {
      return this.uid;
    }
  }

  public static class IntimateSitChairHolder {
    public JmRoomExt.JmBroadcastIntimateSitChair sitChair;

    public IntimateSitChairHolder(JmRoomExt.JmBroadcastIntimateSitChair sitChair) {
      this.sitChair = sitChair;
    }

    public JmRoomExt.JmBroadcastIntimateSitChair getSitChair() {
      return this.sitChair;
    }
  }

  /**
   * Adds nothing to IntimateStatus; this class and IntimateStatusNamed differ from the base only
   * by type.
   */
  public static class IntimateStatusFlagged extends IntimateStatus {
    public IntimateStatusFlagged(boolean enabled, String label) {
      super(enabled, label);
    }
  }

  public static class IntimateStatusLevel extends IntimateStatus {
    public int level;

    /**
     * Leaves level at its default of 0, so getLevel returns 0 unless the field is written later.
     */
    public IntimateStatusLevel(boolean enabled, String label) {
      super(enabled, label);
    }

    public IntimateStatusLevel(boolean enabled, String label, int level) {
      super(enabled, label);
      this.level = level;
    }

    public int getLevel() {
      return this.level;
    }
  }

  public static class IntimateStatusNamed extends IntimateStatus {
    public IntimateStatusNamed(boolean enabled, String label) {
      super(enabled, label);
    }
  }

  public static class IntimateValueHolder {
    public JmFriendExt.JmBroadcastIntimateVal value;

    public IntimateValueHolder(JmFriendExt.JmBroadcastIntimateVal value) {
      this.value = value;
    }
  }
}
