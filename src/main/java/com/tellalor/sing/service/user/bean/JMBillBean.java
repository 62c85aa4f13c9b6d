/*
 * Stores one entry made of a creation time, a status code and a gift ticket count, with plain
 * getters and setters.
 */
package com.tellalor.sing.service.user.bean;

public class JMBillBean {

  private long CreateAt;
  private int  Status;
  private int  GiftTicket;

  public long getCreateAt() {
    return CreateAt;
  }

  public int getGiftTicket() {
    return GiftTicket;
  }

  public int getStatus() {
    return Status;
  }

  public void setCreateAt(long CreateAt) {
    this.CreateAt = CreateAt;
  }

  public void setGiftTicket(int GiftTicket) {
    this.GiftTicket = GiftTicket;
  }

  public void setStatus(int Status) {
    this.Status = Status;
  }
}
