/*
 * Serializable record of eight text values with plain getters and setters; it stores what it is
 * given without validation and can be carried inside JsyListsEntity.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class JsyListEntity implements Serializable {

  /**
   * None of the fields is transient, so Java serialization carries all eight values; each stays
   * null until its setter runs.
   */
  private String bh;
  private String xm;
  private String sjh;
  private String sfz;
  private String zjJcfs;
  private String zjJcsj;
  private String zjJcjg;

  private String from;

  public String getBh() {
    return bh;
  }

  public String getFrom() {
    return from;
  }

  public String getSfz() {
    return sfz;
  }

  public String getSjh() {
    return sjh;
  }

  public String getXm() {
    return xm;
  }

  public String getZjJcfs() {
    return zjJcfs;
  }

  public String getZjJcjg() {
    return zjJcjg;
  }

  public String getZjJcsj() {
    return zjJcsj;
  }

  public void setBh(String bh) {
    this.bh = bh;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setSfz(String sfz) {
    this.sfz = sfz;
  }

  public void setSjh(String sjh) {
    this.sjh = sjh;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setZjJcfs(String zjJcfs) {
    this.zjJcfs = zjJcfs;
  }

  public void setZjJcjg(String zjJcjg) {
    this.zjJcjg = zjJcjg;
  }

  public void setZjJcsj(String zjJcsj) {
    this.zjJcsj = zjJcsj;
  }
}
