/*
 * Mutable record of thirteen text values and one integer, with plain getters and setters that
 * store values unchanged.
 */
package com.norvotec.jd831.bean;

public class KhXuanJiaoBean {

  /**
   * Held as text, so any arithmetic on it requires callers to parse it first.
   */
  private String days;
  private String dwdm;
  private String rwbh;
  private String wcqk;
  private String rwmc;
  private String rwnr;
  /**
   * zqStart, zqEnd and zqStr are three independent fields; setting the start or end does not
   * rebuild zqStr, so a caller that changes one must update the others itself.
   */
  private String zqStart;
  private String zqEnd;
  private String zqStr;
  private String zxdw;
  private String zxr;
  /**
   * zxr and zxrBh are likewise separate; neither setter touches the other.
   */
  private String zxrBh;
  /**
   * Primitive int that reads 0 until setRwZt runs, so an unset value matches an explicit 0.
   */
  private int rwZt;
  private String xjBh;

  public String getDays() {
    return days;
  }

  public String getDwdm() {
    return dwdm;
  }

  public String getRwbh() {
    return rwbh;
  }

  public String getWcqk() {
    return wcqk;
  }

  public String getRwmc() {
    return rwmc;
  }

  public String getRwnr() {
    return rwnr;
  }

  public String getZqStart() {
    return zqStart;
  }

  public String getZqEnd() {
    return zqEnd;
  }

  public String getZqStr() {
    return zqStr;
  }

  public String getZxdw() {
    return zxdw;
  }

  public String getZxr() {
    return zxr;
  }

  public String getZxrBh() {
    return zxrBh;
  }

  public int getRwZt() {
    return rwZt;
  }

  public String getXjBh() {
    return xjBh;
  }

  public void setDays(String days) {
    this.days = days;
  }

  public void setDwdm(String dwdm) {
    this.dwdm = dwdm;
  }

  public void setRwbh(String rwbh) {
    this.rwbh = rwbh;
  }

  public void setWcqk(String wcqk) {
    this.wcqk = wcqk;
  }

  public void setRwmc(String rwmc) {
    this.rwmc = rwmc;
  }

  public void setRwnr(String rwnr) {
    this.rwnr = rwnr;
  }

  public void setZqStart(String zqStart) {
    this.zqStart = zqStart;
  }

  public void setZqEnd(String zqEnd) {
    this.zqEnd = zqEnd;
  }

  public void setZqStr(String zqStr) {
    this.zqStr = zqStr;
  }

  public void setZxdw(String zxdw) {
    this.zxdw = zxdw;
  }

  public void setZxr(String zxr) {
    this.zxr = zxr;
  }

  public void setZxrBh(String zxrBh) {
    this.zxrBh = zxrBh;
  }

  public void setRwZt(int rwZt) {
    this.rwZt = rwZt;
  }

  public void setXjBh(String xjBh) {
    this.xjBh = xjBh;
  }
}
