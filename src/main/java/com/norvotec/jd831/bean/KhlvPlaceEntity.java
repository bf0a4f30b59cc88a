/*
 * Mutable record of seventeen text values and one integer with plain accessors; csDz is reachable
 * through two getter and setter pairs that differ only in letter case.
 */
package com.norvotec.jd831.bean;

public class KhlvPlaceEntity {
  private String csDz;
  private String csId;

    /**
     * Declared above its field, which Java allows because member order inside a class does not
     * affect field access.
     */
    public String getCslxId() {
        return cslxId;
    }

    private String cslxId;
  private String cslxLxmc;
  private String csmc;
  private String csszqx;
  private String fzrdh;
  private String fzrmc;
  private String jwd;
  private String pcjlId;
  private String pcrXm;
  private String pcsj;
  private String rwId;
  private String rwjssj;
  private String rwkssj;
  private String rwmc;
  private String rwms;
  /**
   * Primitive int, reading 0 until setSflhpc runs.
   */
  private int sflhpc;

  public String getCsDz() {
    return csDz;
  }

  public String getCsId() {
    return csId;
  }

  /**
   * Returns the same csDz field as getCsDz, so either spelling reads one value, and a mapper
   * matching either property name fills the same field.
   */
  public String getCsdz() {
    return csDz;
  }

  public String getCslxLxmc() {
    return cslxLxmc;
  }

  public String getCsmc() {
    return csmc;
  }

  public String getCsszqx() {
    return csszqx;
  }

  public String getFzrdh() {
    return fzrdh;
  }

  public String getFzrmc() {
    return fzrmc;
  }

  public String getJwd() {
    return jwd;
  }

  public String getPcjlId() {
    return pcjlId;
  }

  public String getPcrXm() {
    return pcrXm;
  }

  public String getPcsj() {
    return pcsj;
  }

  public String getRwId() {
    return rwId;
  }

  public String getRwjssj() {
    return rwjssj;
  }

  public String getRwkssj() {
    return rwkssj;
  }

  public String getRwmc() {
    return rwmc;
  }

  public String getRwms() {
    return rwms;
  }

  public int getSflhpc() {
    return sflhpc;
  }

  public void setCsDz(String csDz) {
    this.csDz = csDz;
  }

  public void setCsId(String csId) {
    this.csId = csId;
  }

  /**
   * Writes csDz just like setCsDz, so whichever of the two runs last decides the stored value.
   */
  public void setCsdz(String csdz) {
    this.csDz = csdz;
  }

    public void setCslxId(String cslxId) {
        this.cslxId = cslxId;
    }

    public void setCslxLxmc(String cslxLxmc) {
    this.cslxLxmc = cslxLxmc;
  }

  public void setCsmc(String csmc) {
    this.csmc = csmc;
  }

  public void setCsszqx(String csszqx) {
    this.csszqx = csszqx;
  }

  public void setFzrdh(String fzrdh) {
    this.fzrdh = fzrdh;
  }

  public void setFzrmc(String fzrmc) {
    this.fzrmc = fzrmc;
  }

  public void setJwd(String jwd) {
    this.jwd = jwd;
  }

  public void setPcjlId(String pcjlId) {
    this.pcjlId = pcjlId;
  }

  public void setPcrXm(String pcrXm) {
    this.pcrXm = pcrXm;
  }

  public void setPcsj(String pcsj) {
    this.pcsj = pcsj;
  }

  public void setRwId(String pcjlId) {
    this.rwId = pcjlId;
  }

  public void setRwjssj(String rwjssj) {
    this.rwjssj = rwjssj;
  }

  public void setRwkssj(String rwkssj) {
    this.rwkssj = rwkssj;
  }

  public void setRwmc(String rwmc) {
    this.rwmc = rwmc;
  }

  public void setRwms(String rwms) {
    this.rwms = rwms;
  }

  /**
   * Takes an int, so a textual value from elsewhere must be parsed before it is stored.
   */
  public void setSflhpc(int sflhpc) {
    this.sflhpc = sflhpc;
  }
}
