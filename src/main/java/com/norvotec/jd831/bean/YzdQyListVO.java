/*
 * Carries one list row of mostly text fields, several holding numbers as strings, plus three
 * CodeNameEntity values and a list of BqxxBean entries. Three derived getters turn raw fields into
 * display text: getFxdjName and getQylxName pass their field through parseIntStr and then match
 * fixed codes, while getSfSxtText parses sxts itself. None of the derived getters throws on bad or
 * null input; each falls back to a fixed string instead.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class YzdQyListVO implements Serializable {
    private String bh;
    /**
     * bqxxList is kept and returned by reference and stays null until set.
     */
    private List<BqxxBean> bqxxList;
    private String fxdj;
    private String gbxlhs;
    private String jydz;
    /**
     * jyzt, yjzt and ywlx are objects, not text; serializing this value requires each of them, and
     * the bqxxList contents, to be Serializable.
     */
    private CodeNameEntity jyzt;
    private String legalperson;
    private String lxsxts;
    private String mc;
    private String mdyjsl;
    private String qylx;
    private String regaddress;
    private String regdate;
    private String rwSpzt;
    private String scope;// 经营范围
    private String sfYj;
    private String sfZx;
    private String sxts;
    private String tyshxydm;
    private String xxyBh;
    private String xxySj;
    private String xxyXm;
    private String xzqh;
    private String xzqhdz;
    private CodeNameEntity yjzt;
    private CodeNameEntity ywlx;
    private String zcrs;
    private String zxdj;
    private String zxpf;
    private String zxsxts;

    /**
     * Normalizes a numeric string to whole-number form so that "2", "2.0" and " 2 " all become
     * "2"; the cast truncates toward zero, so "2.9" gives "2" and "-1.5" gives "-1". null becomes
     * "", and text that does not parse, such as "abc", comes back unchanged because the exception
     * skips the reassignment.
     */
    private String parseIntStr(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Values past the int range saturate, so "1e10" becomes "2147483647", because a
            // double-to-int cast clamps instead of throwing.
            value = String.valueOf((int) Double.parseDouble(value));
        } catch (Exception ignored) {
        }
        return value;
    }

    public String getBh() {
        return bh;
    }

    public List<BqxxBean> getBqxxList() {
        return bqxxList;
    }

    public String getFxdj() {
        return fxdj;
    }

    /**
     * Only 1, 2 and 3 after normalizing map to a label; "3.0" gives 高风险, while null, "0", "4" or
     * non-numeric text give "".
     */
    public String getFxdjName() {
        String value = parseIntStr(fxdj);
        if ("1".equals(value)) {
            return "低风险";
        } else if ("2".equals(value)) {
            return "中风险";
        } else if ("3".equals(value)) {
            return "高风险";
        } else {
            return "";
        }
    }

    public String getGbxlhs() {
        return gbxlhs;
    }

    public String getJydz() {
        return jydz;
    }

    public CodeNameEntity getJyzt() {
        return jyzt;
    }

    public String getLegalperson() {
        return legalperson;
    }

    public String getLxsxts() {
        return lxsxts;
    }

    public String getMc() {
        return mc;
    }

    public String getMdyjsl() {
        return mdyjsl;
    }

    public String getQylx() {
        return qylx;
    }

    /**
     * Falls back to "-", not the "" used by getFxdjName, so callers using both see different
     * placeholders; "2.0" normalizes to "2" and matches the second branch.
     */
    public String getQylxName() {
        String value = parseIntStr(qylx);
        if ("1".equals(value)) {// 易制毒企业
            return "易制毒企业";
        } else if ("2".equals(value)) {// 涉芬企业
            return "涉芬企业";
        } else {
            return "-";
        }
    }

    public String getRegaddress() {
        return regaddress;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getRwSpzt() {
        return rwSpzt;
    }

    public String getScope() {
        return scope;
    }

    /**
     * Returns 是 only when sxts parses to a number above zero, and it does not truncate first as
     * parseIntStr does, so "0.5" gives 是. A null sxts becomes the text "null" through
     * String.valueOf, fails to parse and yields 否, as do "0", negatives and non-numeric text.
     */
    public String getSfSxtText() {
        String sfsxt = "否";
        try {
            if (Double.parseDouble(String.valueOf(sxts)) > 0) {
                sfsxt = "是";
            }
        } catch (Exception ignored) {
        }
        return sfsxt;
    }

    public String getSfYj() {
        return sfYj;
    }

    public String getSfZx() {
        return sfZx;
    }

    public String getSxts() {
        return sxts;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public String getXxyBh() {
        return xxyBh;
    }

    public String getXxySj() {
        return xxySj;
    }

    public String getXxyXm() {
        return xxyXm;
    }

    public String getXzqh() {
        return xzqh;
    }

    public String getXzqhdz() {
        return xzqhdz;
    }

    public CodeNameEntity getYjzt() {
        return yjzt;
    }

    public CodeNameEntity getYwlx() {
        return ywlx;
    }

    public String getZcrs() {
        return zcrs;
    }

    public String getZxdj() {
        return zxdj;
    }

    public String getZxpf() {
        return zxpf;
    }

    public String getZxsxts() {
        return zxsxts;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBqxxList(List<BqxxBean> bqxxList) {
        this.bqxxList = bqxxList;
    }

    public void setFxdj(String fxdj) {
        this.fxdj = fxdj;
    }

    public void setGbxlhs(String gbxlhs) {
        this.gbxlhs = gbxlhs;
    }

    public void setJydz(String jydz) {
        this.jydz = jydz;
    }

    public void setJyzt(CodeNameEntity jyzt) {
        this.jyzt = jyzt;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public void setLxsxts(String lxsxts) {
        this.lxsxts = lxsxts;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMdyjsl(String mdyjsl) {
        this.mdyjsl = mdyjsl;
    }

    public void setQylx(String qylx) {
        this.qylx = qylx;
    }

    public void setRegaddress(String regaddress) {
        this.regaddress = regaddress;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setRwSpzt(String rwSpzt) {
        this.rwSpzt = rwSpzt;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSfYj(String sfYj) {
        this.sfYj = sfYj;
    }

    public void setSfZx(String sfZx) {
        this.sfZx = sfZx;
    }

    public void setSxts(String sxts) {
        this.sxts = sxts;
    }

    public void setTyshxydm(String tyshxydm) {
        this.tyshxydm = tyshxydm;
    }

    public void setXxyBh(String xxyBh) {
        this.xxyBh = xxyBh;
    }

    public void setXxySj(String xxySj) {
        this.xxySj = xxySj;
    }

    public void setXxyXm(String xxyXm) {
        this.xxyXm = xxyXm;
    }

    public void setXzqh(String xzqh) {
        this.xzqh = xzqh;
    }

    public void setXzqhdz(String xzqhdz) {
        this.xzqhdz = xzqhdz;
    }

    public void setYjzt(CodeNameEntity yjzt) {
        this.yjzt = yjzt;
    }

    public void setYwlx(CodeNameEntity ywlx) {
        this.ywlx = ywlx;
    }

    public void setZcrs(String zcrs) {
        this.zcrs = zcrs;
    }

    public void setZxdj(String zxdj) {
        this.zxdj = zxdj;
    }

    public void setZxpf(String zxpf) {
        this.zxpf = zxpf;
    }

    public void setZxsxts(String zxsxts) {
        this.zxsxts = zxsxts;
    }

    public static class BqxxBean implements Serializable {
        /**
         * bh is a boxed Long, so unlike the primitive ids elsewhere it can be null, and unboxing a
         * null value into a long throws NullPointerException.
         */
        private Long bh;
        private String bqmc;
        private String fz;
        private String sm;

        public Long getBh() {
            return bh;
        }

        public String getBqmc() {
            return bqmc;
        }

        public String getFz() {
            return fz;
        }

        public String getSm() {
            return sm;
        }

        public void setBh(Long bh) {
            this.bh = bh;
        }

        public void setBqmc(String bqmc) {
            this.bqmc = bqmc;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }
    }
}
