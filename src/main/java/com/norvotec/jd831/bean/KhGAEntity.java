/*
 * Mutable record of six text values with plain getters and setters; each field is null until set
 * and is stored unchanged.
 */
package com.norvotec.jd831.bean;

public class KhGAEntity {
  private String bfCx;
  private String dwmc;
  private String rwzq;
  private String wcqk;
  private String xm;
  /**
   * The name xyrbh also appears in JzxxBean and JiduPingGuRenYuanEntity, but nothing here links
   * those classes; any matching between them is done by callers.
   */
  private String xyrbh;

  public String getBfCx() {
    return bfCx;
  }

  public String getDwmc() {
    return dwmc;
  }

  public String getRwzq() {
    return rwzq;
  }

  public String getWcqk() {
    return wcqk;
  }

  public String getXm() {
    return xm;
  }

  public String getXyrbh() {
    return xyrbh;
  }

  public void setBfCx(String bfCx) {
    this.bfCx = bfCx;
  }

  public void setDwmc(String dwmc) {
    this.dwmc = dwmc;
  }

  public void setRwzq(String rwzq) {
    this.rwzq = rwzq;
  }

  public void setWcqk(String wcqk) {
    this.wcqk = wcqk;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setXyrbh(String xyrbh) {
    this.xyrbh = xyrbh;
  }
}
