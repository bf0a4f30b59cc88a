/*
 * Models one dispute list item mapped from JSON by Gson, keeping pairs of fields that hold the
 * same fact under two names: zynr and jfay, zybt and jflx, djrxm and sbrxm, djsj and lrsj. It also
 * derives sfja, zyzt and zyztmc from mdzt. Setters copy a value into its partner, and getters fall
 * back to the partner when their own field is null, so data filled in under either naming reads
 * the same. Gson writes fields by reflection, not through setters, so after parsing only the
 * getter fallbacks apply.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 获取列表信息
 */
public class MdjfListEntity implements Serializable {

    @SerializedName("jfay")
    private String jfay;
    @SerializedName("zynr")
    private String zynr;

    @SerializedName("jflx")
    private JflxBean jflx;
    @SerializedName("zybt")
    private String zybt;

    @SerializedName("djsj")
    private String djsj;
    @SerializedName("lrsj")
    private String lrsj;

    @SerializedName("djrxm")
    private String djrxm;
    @SerializedName("sbrxm")
    private String sbrxm;

    @SerializedName("mdzt")
    private MdztBean mdzt;

    @SerializedName("zyzt")
    private String zyzt;
    @SerializedName("zyztmc")
    private String zyztmc;
    @SerializedName("sfja")
    private String sfja;

    @SerializedName("bh")
    private String bh;

    @SerializedName("zydd")
    private String zydd;

    @SerializedName("dsra")
    private String dsra;
    @SerializedName("dsrb")
    private String dsrb;

    @SerializedName("lxdh")
    private String lxdh;

    @SerializedName("bz")
    private String bz;

    @SerializedName("tjls")
    private String tjls;
    @SerializedName("djrbh")
    private String djrbh;

    public String getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    public String getDjrbh() {
        return djrbh;
    }

    /**
     * Returns sbrxm when djrxm is null; for example, JSON carrying only sbrxm "A" gives "A" here.
     * getDjsj, getZynr and getZybt fall back the same way.
     */
    public String getDjrxm() {
        return djrxm == null ? sbrxm : djrxm;
    }

    public String getDjsj() {
        return djsj == null ? lrsj : djsj;
    }

    public String getDsra() {
        return dsra;
    }

    public String getDsrb() {
        return dsrb;
    }

    public String getJfay() {
        return jfay;
    }

    public JflxBean getJflx() {
        return jflx;
    }

    /**
     * Returns "" when jflx is null. A jflx created by setZybt never gets a code, so in that case
     * this returns null.
     */
    public String getJflxCode() {
        return jflx != null ? jflx.getCode() : "";
    }

    public String getJflxName() {
        return jflx != null ? jflx.getName() : "";
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getLxdh() {
        return lxdh;
    }

    public MdztBean getMdzt() {
        return mdzt;
    }

    /**
     * Returns 0 both when mdzt is null and after setSfja("否") sets code 0, so this value can't
     * tell the two apart.
     */
    public int getMdztCode() {
        return mdzt != null ? mdzt.getCode() : 0;
    }

    public String getMdztName() {
        return mdzt != null ? mdzt.getName() : "";
    }

    public String getSbrxm() {
        return sbrxm;
    }

    public String getSfja() {
        return sfja;
    }

    public String getTjls() {
        return tjls;
    }

    public String getZybt() {
        // Returns "" only when both zybt and jflx are null. If jflx exists with a null name, the
        // result is null.
        return zybt == null ? getJflxName() : zybt;
    }

    public String getZydd() {
        return zydd;
    }

    public String getZynr() {
        return zynr == null ? jfay : zynr;
    }

    public String getZyzt() {
        return zyzt;
    }

    public String getZyztmc() {
        return zyztmc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setDjrbh(String djrbh) {
        this.djrbh = djrbh;
    }

    /**
     * Fills sbrxm only while it is still null, whereas setSbrxm always overwrites djrxm, so
     * setDjrxm never replaces an existing sbrxm.
     */
    public void setDjrxm(String djrxm) {
        this.djrxm = djrxm;
        if (sbrxm == null)
            sbrxm = djrxm;
    }

    /**
     * Uses the same rule as setDjrxm: lrsj is filled only when null, while setLrsj always
     * overwrites djsj.
     */
    public void setDjsj(String djsj) {
        this.djsj = djsj;
        if (lrsj == null)
            lrsj = djsj;
    }

    public void setDsra(String dsra) {
        this.dsra = dsra;
    }

    public void setDsrb(String dsrb) {
        this.dsrb = dsrb;
    }

    /**
     * Always overwrites zynr, whereas setZynr fills jfay only when jfay is null.
     */
    public void setJfay(String jfay) {
        this.jfay = jfay;
        zynr = jfay;
    }

    public void setJflx(JflxBean jflx) {
        this.jflx = jflx;

        if (jflx != null)
            zybt = jflx.getName();
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
        djsj = lrsj;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setMdzt(MdztBean mdzt) {
        this.mdzt = mdzt;

        // A null mdzt leaves sfja, zyzt and zyztmc as they were. Only the name decides the result,
        // and the code is never read.
        if (mdzt != null) {
            String name = mdzt.getName();

            // Two spellings map to sfja "是" and zyzt "2". Any other name except "调解中", null
            // included, gives zyzt "0" with the name itself as zyztmc.
            if ("已调解".equals(name) || "已调节".equals(name)) {
                sfja = "是";
                zyzt = "2";
                zyztmc = "已解决";
            }
            else if ("调解中".equals(name)) {
                sfja = "否";
                zyzt = "1";
                zyztmc = "调解中";
            }
            else {
                sfja = "否";
                zyzt = "0";
                zyztmc = name;
            }
        }
    }

    public void setSbrxm(String sbrxm) {
        this.sbrxm = sbrxm;
        djrxm = sbrxm;
    }

    public void setSfja(String sfja) {
        this.sfja = sfja;

        // Rewrites the current mdzt in place, so a MdztBean shared with another entity changes
        // there too. zyzt and zyztmc are not updated here: after setMdzt with name "调解中", zyzt is
        // "1", and a following setSfja("是") leaves it "1". Any sfja other than these two leaves
        // mdzt alone.
        if ("是".equals(sfja)) {
            if (mdzt == null)
                mdzt = new MdztBean();

            mdzt.setCode(1);
            mdzt.setName("已调解");
        }
        else if ("否".equals(sfja)) {
            if (mdzt == null)
                mdzt = new MdztBean();

            mdzt.setCode(0);
            mdzt.setName("调解中");
        }

    }

    public void setTjls(String tjls) {
        this.tjls = tjls;
    }

    public void setZybt(String zybt) {
        this.zybt = zybt;

        // Creates a JflxBean carrying only the name, leaving its code null. An existing jflx is
        // never replaced, and a null zybt creates nothing.
        if (jflx == null && zybt != null) {
            jflx = new JflxBean();
            jflx.setName(zybt);
        }
    }

    public void setZydd(String zydd) {
        this.zydd = zydd;
    }

    public void setZynr(String zynr) {
        this.zynr = zynr;

        if (jfay == null)
            jfay = zynr;
    }

    public void setZyzt(String zyzt) {
        this.zyzt = zyzt;
    }

    public void setZyztmc(String zyztmc) {
        this.zyztmc = zyztmc;
    }

    /**
     * Prints only bh, jflx, jfay, lrsj, sbrxm, mdzt and tjls, so a value held only in a partner
     * field such as zynr or djrxm does not appear.
     */
    @Override
    public String toString() {
        return "MdjfListEntity{" +
                "bh='" + bh + '\'' +
                ", jflx=" + jflx +
                ", jfay='" + jfay + '\'' +
                ", lrsj='" + lrsj + '\'' +
                ", sbrxm='" + sbrxm + '\'' +
                ", mdzt=" + mdzt +
                ", tjls='" + tjls + '\'' +
                '}';
    }

    public static class JflxBean implements Serializable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "JflxBean{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Unlike JflxBean, its code is an int, so a missing code reads as 0.
     */
    public static class MdztBean implements Serializable {
        @SerializedName("code")
        private int code;
        @SerializedName("name")
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "MdztBean{" +
                    "code=" + code +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
