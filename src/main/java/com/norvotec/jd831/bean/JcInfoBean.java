/*
 * Groups fifteen string fields with three lists of SendFileEntity: bgList, fjList and spList. None
 * of the lists is initialized, so each list getter returns null until its setter runs. Setters
 * store lists by reference, not as copies. Location appears both as region-name strings and as the
 * lat and lng strings.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class JcInfoBean {
    /**
     * bgList, fjList and spList are independent lists of the same element type. A single entity
     * can sit in more than one list, and nothing here keeps them in sync.
     */
    private List<SendFileEntity> bgList;
    private String bh;
    private String bz;
    private String dz;
    private List<SendFileEntity> fjList;
    private String fs;
    private String gzryxm;
    private String jcryxm;
    private String jg;
    private String kkMc;
    /**
     * lat and lng have getters but no setters, so outside this class they can be filled only
     * reflectively. Both are strings, so numeric use needs parsing first, and Double.parseDouble
     * throws on an empty or malformed value.
     */
    private String lat;
    private String lng;
    private String quQhmc;
    private String shengQhmc;
    private String shiQhmc;
    /**
     * sj is an unparsed String. The class enforces no date or time format, so sorting or comparing
     * it is left to callers.
     */
    private String sj;
    private List<SendFileEntity> spList;
    private String xzQhmc;

    public List<SendFileEntity> getBgList() {
        return bgList;
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getDz() {
        return dz;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getFs() {
        return fs;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public String getJcryxm() {
        return jcryxm;
    }

    public String getJg() {
        return jg;
    }

    public String getKkMc() {
        return kkMc;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public String getSj() {
        return sj;
    }

    public List<SendFileEntity> getSpList() {
        return spList;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public void setBgList(List<SendFileEntity> bgList) {
        this.bgList = bgList;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public void setJcryxm(String jcryxm) {
        this.jcryxm = jcryxm;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setKkMc(String kkMc) {
        this.kkMc = kkMc;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
    }

    public void setShengQhmc(String shengQhmc) {
        this.shengQhmc = shengQhmc;
    }

    public void setShiQhmc(String shiQhmc) {
        this.shiQhmc = shiQhmc;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public void setSpList(List<SendFileEntity> spList) {
        this.spList = spList;
    }

    public void setXzQhmc(String xzQhmc) {
        this.xzQhmc = xzQhmc;
    }
}
