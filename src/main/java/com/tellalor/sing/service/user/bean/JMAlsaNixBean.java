/*
 * Stores one entry made of a creation time, a friend id and name, a gold amount and a type code.
 * Each field has a plain getter and setter.
 */
package com.tellalor.sing.service.user.bean;

public class JMAlsaNixBean {

  private long CreateAt;
  private long FriendId;
  private int  Gold;
  /**
   * Type is kept as a raw int code. The code here does not give any meaning to its values.
   */
  private int  Type;
  private String FriendName;

  public long getCreateAt() {
    return CreateAt;
  }

  public long getFriendId() {
    return FriendId;
  }

  public int getGold() {
    return Gold;
  }

  public int getType() {
    return Type;
  }

  public void setCreateAt(long CreateAt) {
    this.CreateAt = CreateAt;
  }

  public void setFriendId(long FriendId) {
    this.FriendId = FriendId;
  }

  public void setGold(int Gold) {
    this.Gold = Gold;
  }

  public void setType(int Type) {
    this.Type = Type;
  }

  public String getFriendName() {
    return FriendName;
  }

  public void setFriendName(String friendName) {
    FriendName = friendName;
  }
}
