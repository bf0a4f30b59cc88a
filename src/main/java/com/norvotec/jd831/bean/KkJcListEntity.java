/*
 * Mutable record of nine text values with plain getters and setters; each field starts null and is
 * stored exactly as passed, with no trimming or validation.
 */
package com.norvotec.jd831.bean;

public class KkJcListEntity {

  private String bh;
  private String cph;
  private String fs;
  private String gzryxm;
  private String jg;
  private String jsyXm;
  /**
   * kkMc also names a field of KaKouListEntity; nothing in either class copies or links it, so
   * keeping the two in step is up to callers.
   */
  private String kkMc;
  private String sfYycl;
  private String sj;

  public String getBh() {
    return bh;
  }

  public String getCph() {
    return cph;
  }

  public String getFs() {
    return fs;
  }

  public String getGzryxm() {
    return gzryxm;
  }

  public String getJg() {
    return jg;
  }

  public String getJsyXm() {
    return jsyXm;
  }

  public String getKkMc() {
    return kkMc;
  }

  public String getSfYycl() {
    return sfYycl;
  }

  public String getSj() {
    return sj;
  }

  public void setBh(String bh) {
    this.bh = bh;
  }

  public void setCph(String cph) {
    this.cph = cph;
  }

  public void setFs(String fs) {
    this.fs = fs;
  }

  public void setGzryxm(String gzryxm) {
    this.gzryxm = gzryxm;
  }

  public void setJg(String jg) {
    this.jg = jg;
  }

  public void setJsyXm(String jsyXm) {
    this.jsyXm = jsyXm;
  }

  public void setKkMc(String kkMc) {
    this.kkMc = kkMc;
  }

  public void setSfYycl(String sfYycl) {
    this.sfYycl = sfYycl;
  }

  public void setSj(String sj) {
    this.sj = sj;
  }
}
