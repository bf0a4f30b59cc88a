/*
 * Mutable holder for three text values and one count, each reached through a plain getter and
 * setter with no checks or conversion.
 */
package com.norvotec.jd831.bean;

public class JgIndexEntity {

  private String bgs;
  /**
   * Primitive int, so it reads 0 until setDwcsl runs, and an unset value cannot be told apart from
   * an explicit 0.
   */
  private int dwcsl;
  private String jgBh;
  private String ybs;

  public String getBgs() {
    return bgs;
  }

  public int getDwcsl() {
    return dwcsl;
  }

  public String getJgBh() {
    return jgBh;
  }

  public String getYbs() {
    return ybs;
  }

  public void setBgs(String bgs) {
    this.bgs = bgs;
  }

  public void setDwcsl(int dwcsl) {
    this.dwcsl = dwcsl;
  }

  public void setJgBh(String jgBh) {
    this.jgBh = jgBh;
  }

  public void setYbs(String ybs) {
    this.ybs = ybs;
  }
}
