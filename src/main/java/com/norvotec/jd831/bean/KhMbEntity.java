/*
 * Mutable record of five text values with plain getters and setters and no checks.
 */
package com.norvotec.jd831.bean;

public class KhMbEntity {
  /**
   * dwmc, rwzq and wcqk also appear in KhGAEntity with the same String type, yet the two classes
   * share no base type, so code handling both must read each separately.
   */
  private String dwmc;
  private String mbmc;
  private String rwmc;
  private String rwzq;
  private String wcqk;

  public String getDwmc() {
    return dwmc;
  }

  public String getMbmc() {
    return mbmc;
  }

  public String getRwmc() {
    return rwmc;
  }

  public String getRwzq() {
    return rwzq;
  }

  public String getWcqk() {
    return wcqk;
  }

  public void setDwmc(String dwmc) {
    this.dwmc = dwmc;
  }

  public void setMbmc(String mbmc) {
    this.mbmc = mbmc;
  }

  public void setRwmc(String rwmc) {
    this.rwmc = rwmc;
  }

  public void setRwzq(String rwzq) {
    this.rwzq = rwzq;
  }

  public void setWcqk(String wcqk) {
    this.wcqk = wcqk;
  }
}
