/*
 * Mutable holder of three text values, an address and two others, each with a plain getter and
 * setter and no checks.
 */
package com.norvotec.jd831.bean;

public class LeaveCodeBean {
  private String address;
  private String dwsj;
  private String ssdq;

  public String getAddress() {
    return address;
  }

  public String getDwsj() {
    return dwsj;
  }

  public String getSsdq() {
    return ssdq;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setDwsj(String dwsj) {
    this.dwsj = dwsj;
  }

  public void setSsdq(String ssdq) {
    this.ssdq = ssdq;
  }
}
