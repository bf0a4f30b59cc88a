/*
 * Holds one record mapped from JSON by Gson, exposing each field through a getter and setter with
 * no other logic. Most fields are Strings. fxlb is a nested code/name pair, and two lists hold
 * FxdjListBean and FjListBean rows whose ids are longs. Many field names match PingGuInfoEntity,
 * but the nested types here are separate classes with different field types, so values must be
 * copied field by field between the two. Unset fields read back as null, or 0 for the long ids.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do its nested FxdjListBean and FjListBean, so Java serialization
 * of this object also covers the elements of fxdjList and fjList.
 */
public class PingGuListEntity implements Serializable {

    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so adding,
     * removing or retyping any field breaks reading instances serialized earlier. Un-annotated
     * fields like this one are matched by Gson under their Java names.
     */
    private String bh;
    private String fxdj;
    private String zqBh;
    private String xyrbh;
    private String xyrxm;
    private String zylxrcs;
    private String brcs;
    private String xybgzjh;
    private String xybgzjhQm;
    private String xybgzjhRq;
    private String gzxzPg;
    private String gzxzPgrq;
    private String gzxzQm;
    private String pgQsrq;
    private String pgZzrq;
    private String pgsj;
    private String pgdw;
    private String bjrbh;
    private String bjrxm;
    /**
     * These annotations repeat their field names, so the JSON keys tjr, lrsj, dataType, zjwc and
     * fxlb stay fixed even if the Java fields are renamed.
     */
    @SerializedName("tjr")
    private String tjr;
    @SerializedName("lrsj")
    private String lrsj;
    private String yjztbh;
    private String yjztmc;
    @SerializedName("dataType")
    private String dataType;
    private String bz;
    private String approval;
    @SerializedName("zjwc")
    private String zjwc;
    private String xzjdbPg;
    private String xzjdbPgrq;
    private String xzjdbQm;
    /**
     * Elements are this class's FxdjListBean, with long ids. A list of
     * PingGuInfoEntity.FxdjListBean cannot be assigned here.
     */
    private List<FxdjListBean> fxdjList;
    @SerializedName("fxlb")
    private Fxlb fxlb;
    /**
     * Holds FjListBean rows, whereas the fjList in PingGuInfoEntity holds SendFileEntity elements.
     */
    private List<FjListBean> fjList;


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

    public String getDataType() {
        return dataType;
    }

    public List<FjListBean> getFjList() {
        return fjList;
    }

    public String getFxdj() {
        return fxdj;
    }

    public List<FxdjListBean> getFxdjList() {
        return fxdjList;
    }

    /**
     * Returns this class's own Fxlb, not PingGuInfoEntity.Fxlb.
     */
    public Fxlb getFxlb() {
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

    public String getLrsj() {
        return lrsj;
    }

    public String getPgQsrq() {
        return pgQsrq;
    }

    /**
     * Declared to return Object although the field and setter use String. Callers receive the
     * stored String typed as Object and must cast it or call toString to use it as text.
     */
    public Object getPgZzrq() {
        return pgZzrq;
    }

    public String getPgdw() {
        return pgdw;
    }

    public String getPgsj() {
        return pgsj;
    }

    public String getTjr() {
        return tjr;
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

    public String getZjwc() {
        return zjwc;
    }

    public String getZqBh() {
        return zqBh;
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

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFjList(List<FjListBean> fjList) {
        this.fjList = fjList;
    }

    public void setFxdj(String fxdj) {
        this.fxdj = fxdj;
    }

    public void setFxdjList(List<FxdjListBean> fxdjList) {
        this.fxdjList = fxdjList;
    }

    public void setFxlb(Fxlb fxlb) {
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

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public void setPgQsrq(String pgQsrq) {
        this.pgQsrq = pgQsrq;
    }

    /**
     * Takes a String, matching the field, even though the getter hands the value back as Object.
     */
    public void setPgZzrq(String pgZzrq) {
        this.pgZzrq = pgZzrq;
    }

    public void setPgdw(String pgdw) {
        this.pgdw = pgdw;
    }

    public void setPgsj(String pgsj) {
        this.pgsj = pgsj;
    }

    public void setTjr(String tjr) {
        this.tjr = tjr;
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

    public void setZjwc(String zjwc) {
        this.zjwc = zjwc;
    }

    public void setZqBh(String zqBh) {
        this.zqBh = zqBh;
    }

    public void setZylxrcs(String zylxrcs) {
        this.zylxrcs = zylxrcs;
    }

    /**
     * Same shape as PingGuInfoEntity.Fxlb but a separate class, so an instance of one cannot be
     * passed where the other is expected.
     */
    public static class Fxlb implements Serializable {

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
     * Serializable, so Java serialization of the outer object also works while this list holds
     * elements.
     */
    public static class FxdjListBean implements Serializable {

        private String zddm;
        /**
         * Typed Object, so Gson's default handling picks the Java type from the JSON value. A
         * string stays a String, a boolean becomes a Boolean, and a number becomes a Double (7
         * arrives as 7.0). An object becomes a map and an array a list. Callers must check the
         * type before casting.
         */
        private Object dxxxDylx;
        private String mc;
        /**
         * xyrbh, ywbbh and bh are primitive longs. A missing or null JSON value leaves 0, a quoted
         * digit string such as "15" is parsed to 15, and non-numeric text makes Gson throw a
         * JsonSyntaxException.
         */
        private long xyrbh;
        private long ywbbh;
        private long bh;
        private String dm;

        /**
         * Returns 0 when the id was never set, so 0 cannot be told apart from a missing bh.
         */
        public long getBh() {
            return bh;
        }

        public String getDm() {
            return dm;
        }

        public Object getDxxxDylx() {
            return dxxxDylx;
        }

        public String getMc() {
            return mc;
        }

        /**
         * Same 0-when-unset rule as getBh. Convert with String.valueOf where a String id is
         * expected.
         */
        public long getXyrbh() {
            return xyrbh;
        }

        public long getYwbbh() {
            return ywbbh;
        }

        public String getZddm() {
            return zddm;
        }

        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        /**
         * Accepts any object. Java serialization of the outer record then requires whatever value
         * is set here to be Serializable.
         */
        public void setDxxxDylx(Object dxxxDylx) {
            this.dxxxDylx = dxxxDylx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        /**
         * Takes a long, unlike the String setter of the same name in
         * PingGuInfoEntity.FxdjListBean.
         */
        public void setXyrbh(long xyrbh) {
            this.xyrbh = xyrbh;
        }

        public void setYwbbh(long ywbbh) {
            this.ywbbh = ywbbh;
        }

        public void setZddm(String zddm) {
            this.zddm = zddm;
        }
    }

    /**
     * Serializable, like the outer class. bh is a long that stays 0 when missing, and the
     * other fields are Strings.
     */
    public static class FjListBean implements Serializable {

        /**
         * A quoted digit string in the JSON is parsed into this long, while non-numeric text makes
         * Gson fail the parse with a JsonSyntaxException.
         */
        private long bh;
        private String lj;
        private String lx;
        private String mc;
        private String dx;
        private String hz;

        /**
         * As with the FxdjListBean ids, 0 here cannot be told apart from an absent value.
         */
        public long getBh() {
            return bh;
        }

        public String getDx() {
            return dx;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        /**
         * Any long is accepted, with no range check.
         */
        public void setBh(long bh) {
            this.bh = bh;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
