/*
 * A mutable data holder with a private field, a public getter and a public setter for each value,
 * plus the nested WjVOBean, which carries an int sfjz and a list of TmsBean items reached through
 * getWjVO().getTms(). Nothing is computed or checked. Every getter returns exactly what its
 * matching setter last stored, or the Java default if it was never set: 0 for int and long, null
 * for references.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class WenJuanBean {

    /**
     * bh, bjrbh and lrrbh are long, so an unset one reads as 0 rather than null, and a caller
     * cannot tell an unset value from a stored 0.
     */
    private long bh;
    private long bjrbh;
    private String bjrxm;
    private String bjsj;
    private String bt;
    /**
     * dwxzfs, ggFjList, nr and xdrylx are typed Object, so any value can be stored and a reader
     * must check its type and cast it before use; ggFjList is declared Object, not List.
     */
    private Object dwxzfs;
    private Object ggFjList;
    private int jsdx;
    private long lrrbh;
    private String lrrdwdm;
    private String lrrdwmc;
    private String lrrxm;
    private String lrsj;
    private int lx;
    private Object nr;
    private int sfSc;
    private String wcqkbh;
    /**
     * wjVO starts as null, so getWjVO().getTms() throws NullPointerException until setWjVO has
     * been called with a non-null value.
     */
    private WjVOBean wjVO;
    private Object xdrylx;
    private int zt;
    private String zwWcsj;

    public long getBh() {
        return bh;
    }

    public long getBjrbh() {
        return bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public String getBjsj() {
        return bjsj;
    }

    public String getBt() {
        return bt;
    }

    public Object getDwxzfs() {
        return dwxzfs;
    }

    public Object getGgFjList() {
        return ggFjList;
    }

    public int getJsdx() {
        return jsdx;
    }

    public long getLrrbh() {
        return lrrbh;
    }

    public String getLrrdwdm() {
        return lrrdwdm;
    }

    public String getLrrdwmc() {
        return lrrdwmc;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLrsj() {
        return lrsj;
    }

    public int getLx() {
        return lx;
    }

    public Object getNr() {
        return nr;
    }

    public int getSfSc() {
        return sfSc;
    }

    public String getWcqkbh() {
        return wcqkbh;
    }

    public WjVOBean getWjVO() {
        return wjVO;
    }

    public Object getXdrylx() {
        return xdrylx;
    }

    public int getZt() {
        return zt;
    }

    public String getZwWcsj() {
        return zwWcsj;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setBjrbh(long bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setDwxzfs(Object dwxzfs) {
        this.dwxzfs = dwxzfs;
    }

    public void setGgFjList(Object ggFjList) {
        this.ggFjList = ggFjList;
    }

    public void setJsdx(int jsdx) {
        this.jsdx = jsdx;
    }

    public void setLrrbh(long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setLrrdwdm(String lrrdwdm) {
        this.lrrdwdm = lrrdwdm;
    }

    public void setLrrdwmc(String lrrdwmc) {
        this.lrrdwmc = lrrdwmc;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public void setNr(Object nr) {
        this.nr = nr;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public void setWcqkbh(String wcqkbh) {
        this.wcqkbh = wcqkbh;
    }

    public void setWjVO(WjVOBean wjVO) {
        this.wjVO = wjVO;
    }

    public void setXdrylx(Object xdrylx) {
        this.xdrylx = xdrylx;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public void setZwWcsj(String zwWcsj) {
        this.zwWcsj = zwWcsj;
    }

    /**
     * Static nested, so it can be created without a WenJuanBean instance, and it holds no link
     * back to any outer object.
     */
    public static class WjVOBean {

        private int sfjz;
        private List<TmsBean> tms;

        public int getSfjz() {
            return sfjz;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by this
         * bean; it is null until setTms is called.
         */
        public List<TmsBean> getTms() {
            return tms;
        }

        public void setSfjz(int sfjz) {
            this.sfjz = sfjz;
        }

        public void setTms(List<TmsBean> tms) {
            this.tms = tms;
        }
    }
}
