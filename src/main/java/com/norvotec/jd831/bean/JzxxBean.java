/*
 * Serializable record of ten text values and two integers, with plain getters and setters that
 * store each value unchanged and check nothing.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class JzxxBean implements Serializable{
  private String rwzxBh;
  /**
   * Primitive int, so an unset value reads 0 and cannot be distinguished from an explicit 0.
   */
  private int sjly;
  private String sfZx;
  private String xyrbh;
  private String lrsj;
  private String bh;
  private String djrwBh;
  private String yjrwBh;
  private String fzsj;
  private String sfBrzj;
  private String jzlx;
  /**
   * Also a primitive int that defaults to 0 until setPos runs.
   */
  private int pos;

  public String getBh() {
    return bh;
  }

  public String getDjrwBh() {
    return djrwBh;
  }

  public String getFzsj() {
    return fzsj;
  }

  public String getJzlx() {
    return jzlx;
  }

  public String getLrsj() {
    return lrsj;
  }

  public int getPos() {
    return pos;
  }

  public String getRwzxBh() {
    return rwzxBh;
  }

  public String getSfBrzj() {
    return sfBrzj;
  }

  public String getSfZx() {
    return sfZx;
  }

  public int getSjly() {
    return sjly;
  }

  public String getXyrbh() {
    return xyrbh;
  }

  public String getYjrwBh() {
    return yjrwBh;
  }


  public void setBh(String bh) {
    this.bh = bh;
  }

  public void setDjrwBh(String djrwBh) {
    this.djrwBh = djrwBh;
  }

  public void setFzsj(String fzsj) {
    this.fzsj = fzsj;
  }

  public void setJzlx(String jzlx) {
    this.jzlx = jzlx;
  }

  public void setLrsj(String lrsj) {
    this.lrsj = lrsj;
  }

  public void setPos(int pos) {
    this.pos = pos;
  }

  public void setRwzxBh(String rwzxBh) {
    this.rwzxBh = rwzxBh;
  }

  public void setSfBrzj(String sfBrzj) {
    this.sfBrzj = sfBrzj;
  }

  public void setSfZx(String sfZx) {
    this.sfZx = sfZx;
  }


  /**
   * Takes an int directly, so a textual value must be parsed by the caller before it is set here.
   */
  public void setSjly(int  sjly){
    this.sjly = sjly;
  }

  public void setXyrbh(String xyrbh) {
    this.xyrbh = xyrbh;
  }

  public void setYjrwBh(String yjrwBh) {
    this.yjrwBh = yjrwBh;
  }
}
