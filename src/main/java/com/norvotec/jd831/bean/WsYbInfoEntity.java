/*
 * Holds one record with plain String fields, a list of WsJcProBean items in xqList and a list of
 * SendFileEntity items in fjVOList. Unlike WsJcProBean and the other entities alongside it, it
 * does not implement Serializable, so writing it to an ObjectOutputStream throws
 * NotSerializableException. Its fields are set and read only through plain getters and setters.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class WsYbInfoEntity {
    private String bh;
    private String cySj;
    private String cydBh;
    private String cyr;
    private String dz;
    /**
     * Null when the JSON lacks the key. The getter hands back this same list, so edits made
     * through it change this record.
     */
    private List<SendFileEntity> fjVOList;
    private String jcjgBh;
    /**
     * A String here, as in WsDwDetailEntity, while WsCyRwListEntity holds jd as a double.
     */
    private String jd;
    private String jyBh;
    private String jyFs;
    private String jySj;
    private String jyrXm;
    /**
     * The only primitive field, so an absent key gives 0 and cannot be told apart from a real 0.
     */
    private int lx;
    private String mc;
    private String syDh;
    private String syDz;
    private String syXm;
    private String wd;
    /**
     * Items keep their transient showDp and errorHint only in memory, so when this record is
     * rebuilt from JSON they come back as false and null.
     */
    private List<WsJcProBean> xqList;
    private String ybBh;
    private String ybZj;
    private String zsZl;

    public String getBh() {
        return bh;
    }

    public String getCySj() {
        return cySj;
    }

    public String getCydBh() {
        return cydBh;
    }

    public String getCyr() {
        return cyr;
    }

    public String getDz() {
        return dz;
    }

    public List<SendFileEntity> getFjVOList() {
        return fjVOList;
    }

    public String getJcjgBh() {
        return jcjgBh;
    }

    public String getJd() {
        return jd;
    }

    public String getJyBh() {
        return jyBh;
    }

    public String getJyFs() {
        return jyFs;
    }

    public String getJySj() {
        return jySj;
    }

    public String getJyrXm() {
        return jyrXm;
    }

    public int getLx() {
        return lx;
    }

    public String getMc() {
        return mc;
    }

    public String getSyDh() {
        return syDh;
    }

    public String getSyDz() {
        return syDz;
    }

    public String getSyXm() {
        return syXm;
    }

    public String getWd() {
        return wd;
    }

    public List<WsJcProBean> getXqList() {
        return xqList;
    }

    public String getYbBh() {
        return ybBh;
    }

    public String getYbZj() {
        return ybZj;
    }

    public String getZsZl() {
        return zsZl;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCySj(String cySj) {
        this.cySj = cySj;
    }

    public void setCydBh(String cydBh) {
        this.cydBh = cydBh;
    }

    public void setCyr(String cyr) {
        this.cyr = cyr;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFjVOList(List<SendFileEntity> fjVOList) {
        this.fjVOList = fjVOList;
    }

    public void setJcjgBh(String jcjgBh) {
        this.jcjgBh = jcjgBh;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setJyBh(String jyBh) {
        this.jyBh = jyBh;
    }

    public void setJyFs(String jyFs) {
        this.jyFs = jyFs;
    }

    public void setJySj(String jySj) {
        this.jySj = jySj;
    }

    public void setJyrXm(String jyrXm) {
        this.jyrXm = jyrXm;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setSyDh(String syDh) {
        this.syDh = syDh;
    }

    public void setSyDz(String syDz) {
        this.syDz = syDz;
    }

    public void setSyXm(String syXm) {
        this.syXm = syXm;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setXqList(List<WsJcProBean> xqList) {
        this.xqList = xqList;
    }

    public void setYbBh(String ybBh) {
        this.ybBh = ybBh;
    }

    public void setYbZj(String ybZj) {
        this.ybZj = ybZj;
    }

    public void setZsZl(String zsZl) {
        this.zsZl = zsZl;
    }
}
