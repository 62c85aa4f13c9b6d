/*
 * Stores one entry made of an amount, a duration, a nickname, a receipt time and a type code.
 * Receipt time is a long, while the other numbers are ints.
 */
package com.tellalor.sing.service.user.bean;

public class JMRecordBean {

  private int  Amount;
  private int  Duration;
  private String Nickname;
  private long   ReceiptTime;
  /**
   * Type is a raw int code, and nothing in this class interprets its values.
   */
  private int    Type;

  public int getAmount() {
    return Amount;
  }

  public int getDuration() {
    return Duration;
  }

  public String getNickname() {
    return Nickname;
  }

  public long getReceiptTime() {
    return ReceiptTime;
  }

  public int getType() {
    return Type;
  }

  public void setAmount(int Amount) {
    this.Amount = Amount;
  }

  public void setDuration(int Duration) {
    this.Duration = Duration;
  }

  public void setNickname(String Nickname) {
    this.Nickname = Nickname;
  }

  public void setReceiptTime(long ReceiptTime) {
    this.ReceiptTime = ReceiptTime;
  }

  public void setType(int Type) {
    this.Type = Type;
  }
}
