/*
 * Mutable record of five text values plus a choice flag, with plain accessors and no validation.
 */
package com.norvotec.jd831.bean;

public class KaKouListEntity {

  private String bh;
  private String kkMc;
  private String kkXzqhMc;
  private String lrsj;
  private String llrxm;
  /**
   * Defaults to false; exposed as the bean property choice through isChoice and setChoice, since
   * the field name already starts with is.
   */
  private boolean isChoice;

  public String getBh() {
    return bh;
  }

  public boolean isChoice() {
    return isChoice;
  }

  public String getKkMc() {
    return kkMc;
  }

  public String getKkXzqhMc() {
    return kkXzqhMc;
  }

  public String getLlrxm() {
    return llrxm;
  }

  public String getLrsj() {
    return lrsj;
  }

  public void setBh(String bh) {
    this.bh = bh;
  }

  public void setChoice(boolean choice) {
    isChoice = choice;
  }

  public void setKkMc(String kkMc) {
    this.kkMc = kkMc;
  }

  public void setKkXzqhMc(String kkXzqhMc) {
    this.kkXzqhMc = kkXzqhMc;
  }

  public void setLlrxm(String llrxm) {
    this.llrxm = llrxm;
  }

  public void setLrsj(String lrsj) {
    this.lrsj = lrsj;
  }
}
