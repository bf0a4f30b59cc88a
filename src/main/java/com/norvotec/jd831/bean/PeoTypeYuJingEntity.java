/*
 * Holds one record of strings, a CodeNameEntity and two int counts through plain getters and
 * setters, with no logic between fields; unlike PeoStatusInfoEntity it does not implement
 * Serializable, so it cannot go through Java object serialization as it is.
 */
package com.norvotec.jd831.bean;

public class PeoTypeYuJingEntity {
  private String xm;
  private String zjhm;
  private String jycz;
  private CodeNameEntity ryyjzt;
  private String gkxxbh;
  /**
   * kssj and jssj are raw Strings; nothing here parses them or checks that one comes before the
   * other.
   */
  private String kssj;
  private String jssj;
  /**
   * Both counts are ints that start at 0, so an unset count and a real zero look the same.
   */
  private int xyjcNum;
  private int sjjcNum;
  private String xyrbh;
  private String yjztbh;

  public String getXm() {
    return xm;
  }

  public String getZjhm() {
    return zjhm;
  }

  public String getJycz() {
    return jycz;
  }

  public CodeNameEntity getRyyjzt() {
    return ryyjzt;
  }

  public String getGkxxbh() {
    return gkxxbh;
  }

  public String getKssj() {
    return kssj;
  }

  public String getJssj() {
    return jssj;
  }

  public int getXyjcNum() {
    return xyjcNum;
  }

  public int getSjjcNum() {
    return sjjcNum;
  }

  public String getXyrbh() {
    return xyrbh;
  }

  public String getYjztbh() {
    return yjztbh;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setZjhm(String zjhm) {
    this.zjhm = zjhm;
  }

  public void setJycz(String jycz) {
    this.jycz = jycz;
  }

  public void setRyyjzt(CodeNameEntity ryyjzt) {
    this.ryyjzt = ryyjzt;
  }

  public void setGkxxbh(String gkxxbh) {
    this.gkxxbh = gkxxbh;
  }

  public void setKssj(String kssj) {
    this.kssj = kssj;
  }

  public void setJssj(String jssj) {
    this.jssj = jssj;
  }

  public void setXyjcNum(int xyjcNum) {
    this.xyjcNum = xyjcNum;
  }

  public void setSjjcNum(int sjjcNum) {
    this.sjjcNum = sjjcNum;
  }

  public void setXyrbh(String xyrbh) {
    this.xyrbh = xyrbh;
  }

  public void setYjztbh(String yjztbh) {
    this.yjztbh = yjztbh;
  }
}
