/*
 * Stores one named entry with three int counters, CvDay, CvMonth and CvTotal. The setters copy the
 * values as given, with no check that they agree with each other.
 */
package com.tellalor.sing.service.user.bean;

public class JMClanContributionBean {

  private int    CvDay;
  private int    CvMonth;
  private String Name;
  private int    CvTotal;

  public int getCvDay() {
    return CvDay;
  }

  public int getCvMonth() {
    return CvMonth;
  }

  public int getCvTotal() {
    return CvTotal;
  }

  public String getName() {
    return Name;
  }

  public void setCvDay(int CvDay) {
    this.CvDay = CvDay;
  }

  public void setCvMonth(int CvMonth) {
    this.CvMonth = CvMonth;
  }

  public void setCvTotal(int CvTotal) {
    this.CvTotal = CvTotal;
  }

  public void setName(String Name) {
    this.Name = Name;
  }
}
