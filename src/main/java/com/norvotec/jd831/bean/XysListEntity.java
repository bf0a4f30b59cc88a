/*
 * Shares most field names with XysInfoEntity but types several differently: approval is a String,
 * xys an Object and lrrbh a long. It has only getters and setters, with no logic.
 */
package com.norvotec.jd831.bean;

public class XysListEntity {

    /**
     * Kept as a String here, while XuanJiaoInfoEntity types its approval as Object.
     */
    private String approval;
    private String lrsj;
    private String bjsj;
    /**
     * Typed Object, so a Gson-filled value arrives as a String, Double, map or list depending on
     * the JSON shape, and callers must check its runtime type.
     */
    private Object xys;
    private String bjrbh;
    private String xysmc;
    private String bjrxm;
    private String bh;
    /**
     * A primitive long, so an absent key leaves 0, which cannot be told from a real 0, unlike the
     * String fields, which stay null.
     */
    private long lrrbh;
    private String lrrxm;
    private String xyrxm;
    private String xyrbh;

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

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

    public Object getXys() {
        return xys;
    }

    public void setXys(Object xys) {
        this.xys = xys;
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

    public long getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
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
}
