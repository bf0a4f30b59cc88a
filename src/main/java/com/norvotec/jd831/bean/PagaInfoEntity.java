/*
 * Holds one detail record. It has string fields (the dw-prefixed ones, gaBh, bz, xm, zjhm, lxdh,
 * hjdzDzmc, lrrxm and tjyy), a SendFileEntity list xtzbWj, and a nested BfCxBean holding the
 * string pairs bfCx/bfCxMc and bfLx/bfLxMc. Unlike the OnePeoCe beans, bfLx here is a plain String
 * inside BfCxBean rather than a CodeNameEntity. All methods are plain accessors, and unset fields
 * stay null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PagaInfoEntity {

    private String dwXzqhmc ;
    private String dwdm ;
    /**
     * dwQxQhdm, dwShenQhdm and dwShiQhdm are separate strings; none is derived from dwXzqhmc or
     * dwdm, so each must be set on its own.
     */
    private String dwQxQhdm ;
    private String dwShenQhdm ;
    private String dwShiQhdm ;
    private String dwmc ;

    private String gaBh ;
    private String bz ;

    private String xm;
    private String zjhm;
    private String lxdh;
    private String hjdzDzmc;

    private String lrrxm ;

    /**
     * getXtzbWj returns this stored list itself, or null when it was never set.
     */
    private List<SendFileEntity> xtzbWj ;
    private String tjyy ;

    /**
     * bfCx is null until set, so a chain such as getBfCx().getBfCxMc() needs a null check first.
     */
    private BfCxBean bfCx ;

    public BfCxBean getBfCx() {
        return bfCx;
    }

    public void setBfCx(BfCxBean bfCx) {
        this.bfCx = bfCx;
    }

    /**
     * Each pair is stored as two independent strings, so setting bfCx does not update bfCxMc and
     * callers must set both. PagaListEntity declares its own BfCxBean with the same four fields,
     * but the two are distinct types and a value of one cannot be assigned to the other.
     */
    public static class BfCxBean{
        private String bfCx ;
        private String bfCxMc ;
        private String bfLx ;
        private String bfLxMc ;

        public String getBfCx() {
            return bfCx;
        }

        public String getBfCxMc() {
            return bfCxMc;
        }

        public String getBfLx() {
            return bfLx;
        }

        public String getBfLxMc() {
            return bfLxMc;
        }

        public void setBfCx(String bfCx) {
            this.bfCx = bfCx;
        }

        public void setBfCxMc(String bfCxMc) {
            this.bfCxMc = bfCxMc;
        }

        public void setBfLx(String bfLx) {
            this.bfLx = bfLx;
        }

        public void setBfLxMc(String bfLxMc) {
            this.bfLxMc = bfLxMc;
        }
    }

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getDwQxQhdm() {
        return dwQxQhdm;
    }

    public String getDwShenQhdm() {
        return dwShenQhdm;
    }

    public String getDwShiQhdm() {
        return dwShiQhdm;
    }

    public String getDwXzqhmc() {
        return dwXzqhmc;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGaBh() {
        return gaBh;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getTjyy() {
        return tjyy;
    }

    public String getXm() {
        return xm;
    }

    public List<SendFileEntity> getXtzbWj() {
        return xtzbWj;
    }

    public String getZjhm() {
        return zjhm;
    }

    /**
     * Declared among the methods but behaves like any other field; it is null until set.
     */
    private String bh ;

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDwQxQhdm(String dwQxQhdm) {
        this.dwQxQhdm = dwQxQhdm;
    }

    public void setDwShenQhdm(String dwShenQhdm) {
        this.dwShenQhdm = dwShenQhdm;
    }

    public void setDwShiQhdm(String dwShiQhdm) {
        this.dwShiQhdm = dwShiQhdm;
    }

    public void setDwXzqhmc(String dwXzqhmc) {
        this.dwXzqhmc = dwXzqhmc;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGaBh(String gaBh) {
        this.gaBh = gaBh;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setTjyy(String tjyy) {
        this.tjyy = tjyy;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXtzbWj(List<SendFileEntity> xtzbWj) {
        this.xtzbWj = xtzbWj;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
