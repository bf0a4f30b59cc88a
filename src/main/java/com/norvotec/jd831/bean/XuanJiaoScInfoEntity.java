/*
 * Holds one sub-record of the kind XuanJiaoInfoEntity keeps in its lists: String fields plus two
 * lists of SendFileEntity, with plain accessors only.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class XuanJiaoScInfoEntity {

    private String bh;
    private String dz;
    private String xjhdBh;
    /**
     * lrrbh and bjrbh are Strings here, while XuanJiaoInfoEntity stores its fields of the same
     * names as long, so values moving between the two need conversion.
     */
    private String lrrbh;
    private String lrrxm;
    private String bjrbh;
    private String bjsj;
    /**
     * lng and lat are Strings, so coordinate math must parse them, and Double.parseDouble throws
     * on null or non-numeric text.
     */
    private String lng;
    private String lrsj;
    private String lat;
    /**
     * zp and sp are separate lists of the same type. Each stays null until set, and the setter
     * keeps the given list reference.
     */
    private List<SendFileEntity> zp;
    private List<SendFileEntity> sp;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getXjhdBh() {
        return xjhdBh;
    }

    public void setXjhdBh(String xjhdBh) {
        this.xjhdBh = xjhdBh;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<SendFileEntity> getZp() {
        return zp;
    }

    public void setZp(List<SendFileEntity> zp) {
        this.zp = zp;
    }

    public List<SendFileEntity> getSp() {
        return sp;
    }

    public void setSp(List<SendFileEntity> sp) {
        this.sp = sp;
    }

}
