/*
 * Serializable data holder whose fields map to JSON keys through Gson annotations and plain Java
 * names, read and written through getters and setters with no logic of their own. Most scalars are
 * Strings. jcFs and jcJg hold CodeNameEntity objects, and fxlb holds a nested code/name pair.
 * subItemList, fxdjList, fjList and lhpgTmXzList carry child records. Every getter returns the
 * field as stored, so unset values come back as null, or 0 for sfTg. Java serialization of an
 * instance reaches every nested object and list element.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping any field makes instances serialized before the change fail to deserialize.
 */
public class PingGuInfoEntity implements Serializable {

    /**
     * This annotation, like most in this class, repeats the field name that Gson would use anyway.
     * It pins the JSON key, so renaming the Java field does not change which key is read.
     */
    @SerializedName("sqylwsry")
    private String sqylwsry;
    @SerializedName("lrsj")
    private String lrsj;
    @SerializedName("tjr")
    private String tjr;
    /**
     * Maps the all-lowercase JSON key tjrdw onto the camel-case field. Under Gson's default naming
     * policy, removing the annotation would make Gson look for tjrDw and leave this null.
     */
    @SerializedName("tjrdw")
    private String tjrDw;

    @SerializedName("dataType")
    private String dataType;
    /**
     * Un-annotated fields such as this one are matched under their Java names by Gson's default
     * naming policy, so renaming one changes the JSON key it reads.
     */
    private String bh;
    private String fxdj;
    @SerializedName("fxdjCode")
    private String fxdjCode;
    /**
     * Filled from a JSON object carrying code and name keys. If the key is missing, this stays
     * null, so callers must check before reading getCode or getName.
     */
    @SerializedName("fxlb")
    private Fxlb fxlb;
    private String zqBh;
    private String csgb;
    private String xybgzjhQm;
    private String bjrbh;
    private String xybgzjh;
    private String bjrxm;
    private String pcszrld;
    private String xybgzjhRq;
    private String pcszrmj;
    private String xyrbh;
    private String xyrxm;
    private String brcs;
    private String zylxrcs;
    @SerializedName("jdsg")
    private String jdsg;
    @SerializedName("jdsgbh")
    private String jdsgbh;
    private String wgy;
    private String pgQsrq;
    private String pgZzrq;
    private String yjztmc;
    private String sswg;
    private String zrPcs;
    private String fxXwFz;
    private String lhFz;
    private String jcFz;
    private String gzxzPg;
    private String gzxzPgrq;
    private String gzxzQm;
    private String pgdw;
    private String pgFz;
    /**
     * For Java serialization of a populated list to succeed, PgLowLvlEntity must itself be
     * Serializable. A null or empty list serializes regardless of the element type.
     */
    private List<PgLowLvlEntity> subItemList;

    /**
     * jcFs and jcJg share the CodeNameEntity type, so Java serialization needs that type to be
     * Serializable whenever either field is set.
     */
    @SerializedName("jcFs")
    private CodeNameEntity jcFs;
    @SerializedName("jcJg")
    private CodeNameEntity jcJg;
    private String cbPgJg;
    private String bz;
    private String approval;
    /**
     * Elements are this class's own FxdjListBean, whose fields are all Strings. It is a different
     * type from PingGuListEntity.FxdjListBean, so a list of one cannot be assigned to a field
     * expecting the other.
     */
    private List<FxdjListBean> fxdjList;
    /**
     * The same serialization rule as subItemList applies here to SendFileEntity elements.
     * PingGuListEntity's fjList holds its own FjListBean instead, so values cannot be handed
     * across without conversion.
     */
    private List<SendFileEntity> fjList;
    private String zjpagb;
    private String yjztbh;
    private String pgsj;

    //量化信息
    private List<LiangHuaEntity> lhpgTmXzList;
    private String xzjdbPg;
    private String xzjdbPgrq;
    private String xzjdbQm;

    /**
     * A primitive int, so a JSON object without this key leaves it at 0. That result cannot be
     * told apart from an explicit 0.
     */
    private int sfTg;


    public String getApproval() {
        return approval;
    }

    public String getBh() {
        return bh;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public String getBjrxm() {
        return bjrxm;
    }

    public String getBrcs() {
        return brcs;
    }

    public String getBz() {
        return bz;
    }

    public String getCbPgJg() {
        return cbPgJg;
    }

    public String getCsgb() {
        return csgb;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. It is null when the JSON had no such key.
     */
    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public String getFxXwFz() {
        return fxXwFz;
    }

    public String getFxdj() {
        return fxdj;
    }

    public String getFxdjCode() {
        return fxdjCode;
    }

    /**
     * Null, not empty, when the key was absent, so callers iterating the result must check for
     * null first.
     */
    public List<FxdjListBean> getFxdjList() {
        return fxdjList;
    }

    /**
     * Returns PingGuInfoEntity.Fxlb, which has the same fields as PingGuListEntity.Fxlb but is an
     * unrelated type.
     */
    public PingGuInfoEntity.Fxlb getFxlb() {
        return fxlb;
    }

    public String getGzxzPg() {
        return gzxzPg;
    }

    public String getGzxzPgrq() {
        return gzxzPgrq;
    }

    public String getGzxzQm() {
        return gzxzQm;
    }

    public CodeNameEntity getJcFs() {
        return jcFs;
    }

    public String getJcFz() {
        return jcFz;
    }

    public CodeNameEntity getJcJg() {
        return jcJg;
    }

    public String getJdsg() {
        return jdsg;
    }

    public String getJdsgbh() {
        return jdsgbh;
    }

    public String getLhFz() {
        return lhFz;
    }

    /**
     * Like the other list getters, this returns null when nothing was set and the live list
     * otherwise.
     */
    public List<LiangHuaEntity> getLhpgTmXzList() {
        return lhpgTmXzList;
    }

    public String getLrsj() {
        return lrsj;
    }

    public String getPcszrld() {
        return pcszrld;
    }

    public String getPcszrmj() {
        return pcszrmj;
    }

    public String getPgFz() {
        return pgFz;
    }

    public String getPgQsrq() {
        return pgQsrq;
    }

    public String getPgZzrq() {
        return pgZzrq;
    }

    public String getPgdw() {
        return pgdw;
    }

    public String getPgsj() {
        return pgsj;
    }

    public int getSfTg() {
        return sfTg;
    }

    public String getSqylwsry() {
        return sqylwsry;
    }

    public String getSswg() {
        return sswg;
    }

    /**
     * Null when the JSON had no subItemList, and the stored list itself otherwise.
     */
    public List<PgLowLvlEntity> getSubItemList() {
        return subItemList;
    }

    public String getTjr() {
        return tjr;
    }

    public String getTjrDw() {
        return tjrDw;
    }

    public String getWgy() {
        return wgy;
    }

    public String getXybgzjh() {
        return xybgzjh;
    }

    public String getXybgzjhQm() {
        return xybgzjhQm;
    }

    public String getXybgzjhRq() {
        return xybgzjhRq;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public String getXzjdbPg() {
        return xzjdbPg;
    }

    public String getXzjdbPgrq() {
        return xzjdbPgrq;
    }

    public String getXzjdbQm() {
        return xzjdbQm;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public String getZjpagb() {
        return zjpagb;
    }

    public String getZqBh() {
        return zqBh;
    }

    public String getZrPcs() {
        return zrPcs;
    }

    public String getZylxrcs() {
        return zylxrcs;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public void setBjrxm(String bjrxm) {
        this.bjrxm = bjrxm;
    }

    public void setBrcs(String brcs) {
        this.brcs = brcs;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCbPgJg(String cbPgJg) {
        this.cbPgJg = cbPgJg;
    }

    public void setCsgb(String csgb) {
        this.csgb = csgb;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public void setFxXwFz(String fxXwFz) {
        this.fxXwFz = fxXwFz;
    }

    public void setFxdj(String fxdj) {
        this.fxdj = fxdj;
    }

    public void setFxdjCode(String fxdjCode) {
        this.fxdjCode = fxdjCode;
    }

    public void setFxdjList(List<FxdjListBean> fxdjList) {
        this.fxdjList = fxdjList;
    }

    public void setFxlb(PingGuInfoEntity.Fxlb fxlb) {
        this.fxlb = fxlb;
    }

    public void setGzxzPg(String gzxzPg) {
        this.gzxzPg = gzxzPg;
    }

    public void setGzxzPgrq(String gzxzPgrq) {
        this.gzxzPgrq = gzxzPgrq;
    }

    public void setGzxzQm(String gzxzQm) {
        this.gzxzQm = gzxzQm;
    }

    /**
     * Stores the reference as given, so later changes to that CodeNameEntity are seen through
     * getJcFs.
     */
    public void setJcFs(CodeNameEntity jcFs) {
        this.jcFs = jcFs;
    }

    public void setJcFz(String jcFz) {
        this.jcFz = jcFz;
    }

    public void setJcJg(CodeNameEntity jcJg) {
        this.jcJg = jcJg;
    }

    public void setJdsg(String jdsg) {
        this.jdsg = jdsg;
    }

    public void setJdsgbh(String jdsgbh) {
        this.jdsgbh = jdsgbh;
    }

    public void setLhFz(String lhFz) {
        this.lhFz = lhFz;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are visible through
     * getLhpgTmXzList.
     */
    public void setLhpgTmXzList(List<LiangHuaEntity> lhpgTmXzList) {
        this.lhpgTmXzList = lhpgTmXzList;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setPcszrld(String pcszrld) {
        this.pcszrld = pcszrld;
    }

    public void setPcszrmj(String pcszrmj) {
        this.pcszrmj = pcszrmj;
    }

    public void setPgFz(String pgFz) {
        this.pgFz = pgFz;
    }

    public void setPgQsrq(String pgQsrq) {
        this.pgQsrq = pgQsrq;
    }

    public void setPgZzrq(String pgZzrq) {
        this.pgZzrq = pgZzrq;
    }

    public void setPgdw(String pgdw) {
        this.pgdw = pgdw;
    }

    public void setPgsj(String pgsj) {
        this.pgsj = pgsj;
    }

    /**
     * Any int is accepted, with no range check.
     */
    public void setSfTg(int sfTg) {
        this.sfTg = sfTg;
    }

    public void setSqylwsry(String sqylwsry) {
        this.sqylwsry = sqylwsry;
    }

    public void setSswg(String sswg) {
        this.sswg = sswg;
    }

    public void setSubItemList(List<PgLowLvlEntity> subItemList) {
        this.subItemList = subItemList;
    }

    public void setTjr(String tjr) {
        this.tjr = tjr;
    }

    public void setTjrDw(String tjrDw) {
        this.tjrDw = tjrDw;
    }

    public void setWgy(String wgy) {
        this.wgy = wgy;
    }

    public void setXybgzjh(String xybgzjh) {
        this.xybgzjh = xybgzjh;
    }

    public void setXybgzjhQm(String xybgzjhQm) {
        this.xybgzjhQm = xybgzjhQm;
    }

    public void setXybgzjhRq(String xybgzjhRq) {
        this.xybgzjhRq = xybgzjhRq;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
    }

    public void setXzjdbPg(String xzjdbPg) {
        this.xzjdbPg = xzjdbPg;
    }

    public void setXzjdbPgrq(String xzjdbPgrq) {
        this.xzjdbPgrq = xzjdbPgrq;
    }

    public void setXzjdbQm(String xzjdbQm) {
        this.xzjdbQm = xzjdbQm;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public void setZjpagb(String zjpagb) {
        this.zjpagb = zjpagb;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZrPcs(String zrPcs) {
        this.zrPcs = zrPcs;
    }

    public void setZylxrcs(String zylxrcs) {
        this.zylxrcs = zylxrcs;
    }

    /**
     * Code/name pair kept Serializable so Java serialization of the outer object can reach into
     * it. Both fields stay null when the JSON lacks them.
     */
    public static class Fxlb implements Serializable {

        /**
         * Both annotations repeat the field names, fixing the JSON keys code and name against
         * renames.
         */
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
    }

    /**
     * Every field here is a String, so Gson's String handling keeps a JSON number as its text: a
     * bh of 12 arrives as "12" and 12.5 as "12.5".
     */
    public static class FxdjListBean implements Serializable {

        private String zddm;
        private String dxxxDylx;
        private String mc;
        /**
         * xyrbh, ywbbh and bh are Strings here, while the same-named fields in
         * PingGuListEntity.FxdjListBean are long. Moving values between the two needs explicit
         * parsing or formatting.
         */
        private String xyrbh;
        private String ywbbh;
        private String bh;
        private String dm;

        public String getBh() {
            return bh;
        }

        public String getDm() {
            return dm;
        }

        public String getDxxxDylx() {
            return dxxxDylx;
        }

        public String getMc() {
            return mc;
        }

        public String getXyrbh() {
            return xyrbh;
        }

        public String getYwbbh() {
            return ywbbh;
        }

        public String getZddm() {
            return zddm;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        public void setDxxxDylx(String dxxxDylx) {
            this.dxxxDylx = dxxxDylx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public void setYwbbh(String ywbbh) {
            this.ywbbh = ywbbh;
        }

        public void setZddm(String zddm) {
            this.zddm = zddm;
        }
    }

}
