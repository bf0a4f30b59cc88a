/*
 * Holds one detailed record of String fields plus a list of SendFileEntity in xys, read and
 * written through plain accessors, with every field starting null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class XysInfoEntity {

    /**
     * lrsj and bjsj are kept as raw Strings, and no format is enforced or parsed here.
     */
    private String lrsj;
    private String bjsj;
    private String lrrxm;
    /**
     * bjrbh and lrrbh are Strings here, whereas XysListEntity keeps lrrbh as a long, so copying
     * between the two needs conversion.
     */
    private String bjrbh;
    private String xysmc;
    private String bjrxm;
    private String bh;
    private String lrrbh;
    private String xyrxm;
    private String xyrbh;
    /**
     * A typed list of SendFileEntity, while XysListEntity keeps xys as a plain Object. The setter
     * stores the caller's list reference.
     */
    private List<SendFileEntity> xys;

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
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

    public String getXysmc() {
        return xysmc;
    }

    public void setXysmc(String xysmc) {
        this.xysmc = xysmc;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public List<SendFileEntity> getXys() {
        return xys;
    }

    public void setXys(List<SendFileEntity> xys) {
        this.xys = xys;
    }

}
