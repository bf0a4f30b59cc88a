/*
 * Serializable holder of one set of values: a primitive long, fifteen strings, three
 * CodeNameEntity references and a list of nested SfqybqxxVO entries. The outer class only stores
 * and returns what its setters receive. The nested class adds one derived read, getDescription,
 * which picks between two of its own strings. No setter copies or checks its argument, and no call
 * order is required.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class SfqyxxVO implements Serializable{

    /**
     * Primitive long, read as 0 until setBh runs; an explicit 0 cannot be told apart from an unset
     * value.
     */
    private long bh;
    private String qymc;
    private String nic1name;
    private String creditno;
    private String legalperson;
    private String regaddress;
    private String regcapitalcn;
    private String regorgan;
    /**
     * Held as a string like every other textual field here; no parsing or format check happens in
     * this class.
     */
    private String regdate;
    private String scope;
    private String tel;
    private String dwdm;
    /**
     * The four fields from ssqy through xzqhQx are independent strings; nothing here keeps them
     * consistent with each other or with dwdm.
     */
    private String ssqy;
    private String xzqhSheng;
    private String xzqhShi;
    private String xzqhQx;
    /**
     * jyzt, fxdj and ywlx start as null and are stored by reference; getters return the same
     * objects the setters received.
     */
    private CodeNameEntity jyzt;
    private CodeNameEntity fxdj;
    private CodeNameEntity ywlx;
    /**
     * Stored and returned without copying, so edits to the list through either side affect this
     * object; it stays null until setBqxxList is called.
     */
    private List<SfqybqxxVO> bqxxList;

    public long getBh() {
        return bh;
    }

    public String getQymc() {
        return qymc;
    }

    public String getNic1name() {
        return nic1name;
    }

    public String getCreditno() {
        return creditno;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public String getRegaddress() {
        return regaddress;
    }

    public String getRegcapitalcn() {
        return regcapitalcn;
    }

    public String getRegorgan() {
        return regorgan;
    }

    public String getRegdate() {
        return regdate;
    }

    public CodeNameEntity getJyzt() {
        return jyzt;
    }

    public String getScope() {
        return scope;
    }

    public String getTel() {
        return tel;
    }

    public CodeNameEntity getFxdj() {
        return fxdj;
    }

    public CodeNameEntity getYwlx() {
        return ywlx;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getSsqy() {
        return ssqy;
    }

    public String getXzqhSheng() {
        return xzqhSheng;
    }

    public String getXzqhShi() {
        return xzqhShi;
    }

    public String getXzqhQx() {
        return xzqhQx;
    }

    public List<SfqybqxxVO> getBqxxList() {
        return bqxxList;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setNic1name(String nic1name) {
        this.nic1name = nic1name;
    }

    public void setCreditno(String creditno) {
        this.creditno = creditno;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public void setRegaddress(String regaddress) {
        this.regaddress = regaddress;
    }

    public void setRegcapitalcn(String regcapitalcn) {
        this.regcapitalcn = regcapitalcn;
    }

    public void setRegorgan(String regorgan) {
        this.regorgan = regorgan;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setJyzt(CodeNameEntity jyzt) {
        this.jyzt = jyzt;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setFxdj(CodeNameEntity fxdj) {
        this.fxdj = fxdj;
    }

    public void setYwlx(CodeNameEntity ywlx) {
        this.ywlx = ywlx;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public void setXzqhSheng(String xzqhSheng) {
        this.xzqhSheng = xzqhSheng;
    }

    public void setXzqhShi(String xzqhShi) {
        this.xzqhShi = xzqhShi;
    }

    public void setXzqhQx(String xzqhQx) {
        this.xzqhQx = xzqhQx;
    }

    public void setBqxxList(List<SfqybqxxVO> bqxxList) {
        this.bqxxList = bqxxList;
    }

    /**
     * Static nested and Serializable, so its instances can sit in bqxxList when the outer object
     * goes through Java serialization.
     */
    public static class SfqybqxxVO implements Serializable{

        private long bh;
        /**
         * Primitive int, read as 0 until setFz runs.
         */
        private int fz;
        private String sm;
        private String bqmc;
        private String bqsm;

        public long getBh() {
            return bh;
        }

        public int getFz() {
            return fz;
        }

        public String getSm() {
            return sm;
        }

        public String getBqmc() {
            return bqmc;
        }

        public String getBqsm() {
            return bqsm;
        }

        // Prefers bqsm and falls back to sm when bqsm is empty
        public String getDescription() {
            // A null bqsm and an empty one both fall through to sm, while a string of spaces
            // counts as non-empty and is returned unchanged. For example bqsm "" and sm "abc" give
            // "abc"; bqsm "x" gives "x" whatever sm is, and when bqsm is empty and sm is null the
            // result is null.
            if (bqsm != null && !bqsm.isEmpty()) {
                return bqsm;
            } else {
                return sm;
            }
        }

        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setFz(int fz) {
            this.fz = fz;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        public void setBqmc(String bqmc) {
            this.bqmc = bqmc;
        }

        public void setBqsm(String bqsm) {
            this.bqsm = bqsm;
        }
    }
}
