/*
 * Mutable holder of four text values and two flags, with plain accessors and no checks.
 */
package com.norvotec.jd831.bean;

public class JieTuBean {

  /**
   * Both booleans default to false until their setters run.
   */
  private boolean choice;
  private String path;
  private String sxtbh;
  private String url;
  private String zpsj;
  /**
   * Exposed as the bean property no through isNo and setNo, because the field name already carries
   * the is prefix.
   */
  private boolean isNo;

  public String getPath() {
    return path;
  }

  public String getSxtbh() {
    return sxtbh;
  }

  public String getUrl() {
    return url;
  }

  public String getZpsj() {
    return zpsj;
  }

  public boolean isChoice() {
    return choice;
  }

  public boolean isNo() {
    return isNo;
  }

  public void setChoice(boolean choice) {
    this.choice = choice;
  }

  public void setNo(boolean no) {
    isNo = no;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setSxtbh(String sxtbh) {
    this.sxtbh = sxtbh;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setZpsj(String zpsj) {
    this.zpsj = zpsj;
  }
}
