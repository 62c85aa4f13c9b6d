/*
 * Pairs an int code with an AgreementAt time, and both read 0 until set.
 */
package com.tellalor.sing.service.user.bean;

public class JMLabotBean {

  private int  code;
  private long AgreementAt;

  public long getAgreementAt() {
    return AgreementAt;
  }

  public int getCode() {
    return code;
  }

  public void setAgreementAt(long agreementAt) {
    AgreementAt = agreementAt;
  }

  public void setCode(int code) {
    this.code = code;
  }
}
