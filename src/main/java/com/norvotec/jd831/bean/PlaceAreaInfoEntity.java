/*
 * Holds the detail of one record as a mutable bean. Ids and counters are primitives, most other
 * values are String, and there is one untyped Object and a list of PlaceUserEntity. Every accessor
 * reads or writes its field directly with no validation, so references start null and the long and
 * int fields start 0. One accessor pair uses a property name that differs from its field, which
 * matters to any code that maps this class by getter and setter names rather than by field names.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PlaceAreaInfoEntity {

    /**
     * cjrId, cslxId, fzrId, gxrId and id are primitive long, unlike the String ids in
     * PlacceAreaListEntity, so a missing id reads 0. Values copied between the two classes need
     * conversion, for example Long.parseLong on the String form.
     */
    private long cjrId;
    private String cjrXm;
    private String cjsj;
    private String csczcs;
    private String csczxz;
    private String csdz;
    private String csfxdjDjdm;
    private String csfxdjDjmc;
    private long cslxId;
    private String cslxLxmc;
    /**
     * cslyLydm is typed Object while cslyLymc is a String. The getter returns whatever was set, so
     * callers should check with instanceof before they cast.
     */
    private Object cslyLydm;
    private String cslyLymc;
    private String csmc;
    private String csszds;
    private String csszdsDsmc;
    private String csszqx;
    private String csszqxQxmc;
    private String csszsf;
    private String csszsfSfmc;
    private String csszsqSqmc;
    private String csszxzXzmc;
    private long fzrId;
    private String fzrXm;
    private long gxrId;
    private String gxsj;
    private long id;
    private String jwd;
    private String lsfxsj;
    private String lszzbq;
    private String lszzbqQt;
    /**
     * sfdj and sfsc are int, so an unset value reads 0 and looks the same as an explicit 0.
     */
    private int sfdj;
    private int sfsc;
    private String xxdz;
    private String ywlx;
    /**
     * The field is named sdcsSyrDTOList, but its accessors are getCssyrVOList and setCssyrVOList,
     * so JavaBeans introspection reports the property as cssyrVOList. Renaming either side changes
     * which name mapping code sees.
     */
    private List<PlaceUserEntity> sdcsSyrDTOList;

    public long getCjrId() {
        return cjrId;
    }

    public String getCjrXm() {
        return cjrXm;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCsczcs() {
        return csczcs;
    }

    public String getCsczxz() {
        return csczxz;
    }

    public String getCsdz() {
        return csdz;
    }

    public String getCsfxdjDjdm() {
        return csfxdjDjdm;
    }

    public String getCsfxdjDjmc() {
        return csfxdjDjmc;
    }

    public long getCslxId() {
        return cslxId;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public Object getCslyLydm() {
        return cslyLydm;
    }

    public String getCslyLymc() {
        return cslyLymc;
    }

    public String getCsmc() {
        return csmc;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until setCssyrVOList is called.
     */
    public List<PlaceUserEntity> getCssyrVOList() {
        return sdcsSyrDTOList;
    }

    public String getCsszds() {
        return csszds;
    }

    public String getCsszdsDsmc() {
        return csszdsDsmc;
    }

    public String getCsszqx() {
        return csszqx;
    }

    public String getCsszqxQxmc() {
        return csszqxQxmc;
    }

    public String getCsszsf() {
        return csszsf;
    }

    public String getCsszsfSfmc() {
        return csszsfSfmc;
    }

    public String getCsszsqSqmc() {
        return csszsqSqmc;
    }

    public String getCsszxzXzmc() {
        return csszxzXzmc;
    }

    public long getFzrId() {
        return fzrId;
    }

    public String getFzrXm() {
        return fzrXm;
    }

    public long getGxrId() {
        return gxrId;
    }

    public String getGxsj() {
        return gxsj;
    }

    public long getId() {
        return id;
    }

    public String getJwd() {
        return jwd;
    }

    public String getLsfxsj() {
        return lsfxsj;
    }

    public String getLszzbq() {
        return lszzbq;
    }

    public String getLszzbqQt() {
        return lszzbqQt;
    }

    public int getSfdj() {
        return sfdj;
    }

    public int getSfsc() {
        return sfsc;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setCjrId(long cjrId) {
        this.cjrId = cjrId;
    }

    public void setCjrXm(String cjrXm) {
        this.cjrXm = cjrXm;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCsczcs(String csczcs) {
        this.csczcs = csczcs;
    }

    public void setCsczxz(String csczxz) {
        this.csczxz = csczxz;
    }

    public void setCsdz(String csdz) {
        this.csdz = csdz;
    }

    public void setCsfxdjDjdm(String csfxdjDjdm) {
        this.csfxdjDjdm = csfxdjDjdm;
    }

    public void setCsfxdjDjmc(String csfxdjDjmc) {
        this.csfxdjDjmc = csfxdjDjmc;
    }

    public void setCslxId(long cslxId) {
        this.cslxId = cslxId;
    }

    public void setCslxLxmc(String cslxLxmc) {
        this.cslxLxmc = cslxLxmc;
    }

    public void setCslyLydm(Object cslyLydm) {
        this.cslyLydm = cslyLydm;
    }

    public void setCslyLymc(String cslyLymc) {
        this.cslyLymc = cslyLymc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    /**
     * Keeps the caller's list reference; passing null clears it.
     */
    public void setCssyrVOList(List<PlaceUserEntity> sdcsSyrDTOList) {
        this.sdcsSyrDTOList = sdcsSyrDTOList;
    }

    public void setCsszds(String csszds) {
        this.csszds = csszds;
    }

    public void setCsszdsDsmc(String csszdsDsmc) {
        this.csszdsDsmc = csszdsDsmc;
    }

    public void setCsszqx(String csszqx) {
        this.csszqx = csszqx;
    }

    public void setCsszqxQxmc(String csszqxQxmc) {
        this.csszqxQxmc = csszqxQxmc;
    }

    public void setCsszsf(String csszsf) {
        this.csszsf = csszsf;
    }

    public void setCsszsfSfmc(String csszsfSfmc) {
        this.csszsfSfmc = csszsfSfmc;
    }

    public void setCsszsqSqmc(String csszsqSqmc) {
        this.csszsqSqmc = csszsqSqmc;
    }

    public void setCsszxzXzmc(String csszxzXzmc) {
        this.csszxzXzmc = csszxzXzmc;
    }

    public void setFzrId(long fzrId) {
        this.fzrId = fzrId;
    }

    public void setFzrXm(String fzrXm) {
        this.fzrXm = fzrXm;
    }

    public void setGxrId(long gxrId) {
        this.gxrId = gxrId;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    /**
     * Any long is accepted, including 0 and negative values; nothing here checks uniqueness or
     * range.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setJwd(String jwd) {
        this.jwd = jwd;
    }

    public void setLsfxsj(String lsfxsj) {
        this.lsfxsj = lsfxsj;
    }

    public void setLszzbq(String lszzbq) {
        this.lszzbq = lszzbq;
    }

    public void setLszzbqQt(String lszzbqQt) {
        this.lszzbqQt = lszzbqQt;
    }

    public void setSfdj(int sfdj) {
        this.sfdj = sfdj;
    }

    public void setSfsc(int sfsc) {
        this.sfsc = sfsc;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    /**
     * Like the other String setters, setYwlx stores the value as passed, null or empty included,
     * with no trimming.
     */
    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }
}
