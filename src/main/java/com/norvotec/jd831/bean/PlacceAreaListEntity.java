/*
 * Carries one list entry as a Serializable mutable bean: mostly strings, plus two untyped Object
 * values, one int and a list of strings. Each field has a direct getter and setter that store and
 * return values unchanged and without checks, so unset references read null and sfdj reads 0. The
 * class declares no serialVersionUID, so Java derives one from the class structure. Adding,
 * removing or retyping a field or a non-private method changes that value, and older serialized
 * forms then fail to read back.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PlacceAreaListEntity implements Serializable {

    /**
     * Identifiers such as csId, cslxId, fzrId and id are held as String here, not as numbers. They
     * must be compared with equals, and any of them may be null or empty.
     */
    private String csId;
    private String csczcs;
    private String csczxz;
    private String csdz;
    private String csfxdjDjdm;
    private String csfxdjDjmc;
    private String cslxId;
    private String cslxLxmc;
    private String cslyLydm;
    private String cslyLymc;
    private String csmc;
    private String csszds;
    private String csszqx;
    private String csszsf;
    private String fzrId;
    private String fzrXm;
    private String id;
    private String jwd;
    private String lsfxsj;
    private String lszzbq;
    /**
     * rwmc and rwms are typed Object, so a setter keeps whatever value it receives as it is.
     * Readers must check the runtime type with instanceof before casting, and serializing this
     * object succeeds only if that value is itself serializable.
     */
    private Object rwmc;
    private Object rwms;
    /**
     * sfdj is a primitive int, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int sfdj;
    private String ssdq;
    private String xcrwJsrq;
    private String xcrwKsrq;
    private String xxdz;
    private String ywlx;
    private String zxpcsj;
    /**
     * tp is kept by reference, so edits to the returned list show up here. Serializing this object
     * also needs the list implementation that was passed in to be serializable.
     */
    private List<String> tp;

    public String getCsId() {
        return csId;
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

    public String getCslxId() {
        return cslxId;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public String getCslyLydm() {
        return cslyLydm;
    }

    public String getCslyLymc() {
        return cslyLymc;
    }

    public String getCsmc() {
        return csmc;
    }

    public String getCsszds() {
        return csszds;
    }

    public String getCsszqx() {
        return csszqx;
    }

    public String getCsszsf() {
        return csszsf;
    }

    public String getFzrId() {
        return fzrId;
    }

    public String getFzrXm() {
        return fzrXm;
    }

    public String getId() {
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

    public Object getRwmc() {
        return rwmc;
    }

    public Object getRwms() {
        return rwms;
    }

    public int getSfdj() {
        return sfdj;
    }

    public String getSsdq() {
        return ssdq;
    }

    public List<String> getTp() {
        return tp;
    }

    public String getXcrwJsrq() {
        return xcrwJsrq;
    }

    public String getXcrwKsrq() {
        return xcrwKsrq;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getYwlx() {
        return ywlx;
    }

    public String getZxpcsj() {
        return zxpcsj;
    }

    public void setCsId(String csId) {
        this.csId = csId;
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

    public void setCslxId(String cslxId) {
        this.cslxId = cslxId;
    }

    public void setCslxLxmc(String cslxLxmc) {
        this.cslxLxmc = cslxLxmc;
    }

    public void setCslyLydm(String cslyLydm) {
        this.cslyLydm = cslyLydm;
    }

    public void setCslyLymc(String cslyLymc) {
        this.cslyLymc = cslyLymc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public void setCsszds(String csszds) {
        this.csszds = csszds;
    }

    public void setCsszqx(String csszqx) {
        this.csszqx = csszqx;
    }

    public void setCsszsf(String csszsf) {
        this.csszsf = csszsf;
    }

    public void setFzrId(String fzrId) {
        this.fzrId = fzrId;
    }

    public void setFzrXm(String fzrXm) {
        this.fzrXm = fzrXm;
    }

    public void setId(String id) {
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

    public void setRwmc(Object rwmc) {
        this.rwmc = rwmc;
    }

    public void setRwms(Object rwms) {
        this.rwms = rwms;
    }

    public void setSfdj(int sfdj) {
        this.sfdj = sfdj;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    /**
     * setTp accepts null, and getTp then returns that null rather than an empty list.
     */
    public void setTp(List<String> tp) {
        this.tp = tp;
    }

    public void setXcrwJsrq(String xcrwJsrq) {
        this.xcrwJsrq = xcrwJsrq;
    }

    public void setXcrwKsrq(String xcrwKsrq) {
        this.xcrwKsrq = xcrwKsrq;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    /**
     * zxpcsj, like the other String fields, is stored exactly as passed, with no trimming or
     * format check.
     */
    public void setZxpcsj(String zxpcsj) {
        this.zxpcsj = zxpcsj;
    }
}
