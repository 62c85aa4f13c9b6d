/*
 * Holds one user's payout account details: player id, agreement state and time, account and card
 * numbers, bank name, identity code, withdrawal password, sub name, user name and phone. It only
 * stores values. No setter validates or formats its input.
 */
package com.tellalor.sing.service.user.bean;

public class JMAlipayBean {

  /**
   * Held as an int, while the other beans in this package hold ids as long.
   */
  private int PlayerId;
  private int IsAgreement;
  private String AlipayNo;
  private String BankName;
  private String CardNo;
  private String IdentityCode;
  private long   AgreementAt;
  private String WithdrawalPass;
  private String SubName;
  private String UserName;
  private String Phone;

  public long getAgreementAt() {
    return AgreementAt;
  }

  public String getAlipayNo() {
    return AlipayNo;
  }

  public String getBankName() {
    return BankName;
  }

  public String getCardNo() {
    return CardNo;
  }

  /**
   * Returns IdentityCode. The getter and setIdCardNo use a different name from the field they
   * access.
   */
  public String getIdCardNo() {
    return IdentityCode;
  }

  public int getIsAgreement() {
    return IsAgreement;
  }

  public String getPhone() {
    return Phone;
  }

  public int getPlayerId() {
    return PlayerId;
  }

  public String getSubName() {
    return SubName;
  }

  public String getUserName() {
    return UserName;
  }

  public String getWithdrawalPass() {
    return WithdrawalPass;
  }

  public void setAgreementAt(long AgreementAt) {
    this.AgreementAt = AgreementAt;
  }

  public void setAlipayNo(String AlipayNo) {
    this.AlipayNo = AlipayNo;
  }

  public void setBankName(String BankName) {
    this.BankName = BankName;
  }

  public void setCardNo(String CardNo) {
    this.CardNo = CardNo;
  }

  /**
   * Writes the value into IdentityCode, which is the field that getIdCardNo reads back.
   */
  public void setIdCardNo(String IdCardNo) {
    this.IdentityCode = IdCardNo;
  }

  public void setIsAgreement(int IsAgreement) {
    this.IsAgreement = IsAgreement;
  }

  public void setPhone(String Phone) {
    this.Phone = Phone;
  }

  public void setPlayerId(int PlayerId) {
    this.PlayerId = PlayerId;
  }

  public void setSubName(String subName) {
    SubName = subName;
  }

  public void setUserName(String UserName) {
    this.UserName = UserName;
  }

  public void setWithdrawalPass(String WithdrawalPass) {
    this.WithdrawalPass = WithdrawalPass;
  }
}
