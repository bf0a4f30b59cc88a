/*
 * Holds the values of one record mapped to and from JSON by Gson: every field is bound to a key
 * through @SerializedName and exposed through getters and setters that neither check nor convert
 * anything. Most values are plain strings, so any parsing of their contents is left to callers.
 * Three fields hold lists and one holds a nested Xbdm object, and two static nested classes
 * describe small sub-objects. The class is Serializable, so Java serialization of an instance also
 * requires every non-null object it holds, such as list elements, to be Serializable.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the fields directly by reflection, not through the setters, using the implicit
 * no-argument constructor; because no field has an initializer, any key missing from the JSON
 * leaves its field null.
 */
public class ResidenceChangeEntity implements Serializable {

    @SerializedName("approval")
    private Integer approval;
    @SerializedName("areaStr")
    private String areaStr;
    @SerializedName("bgtjStr")
    private String bgtjStr;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("bz")
    private String bz;
    @SerializedName("cgsj")
    private String cgsj;
    /**
     * Read from the top-level code key; the code key inside the nested xbdm object goes to
     * Xbdm.code instead, so the two never overwrite each other.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("cqwbdsj")
    private String cqwbdsj;
    @SerializedName("cwLx")
    private String cwLx;
    @SerializedName("dhhm")
    private String dhhm;
    @SerializedName("djdw")
    private String djdw;
    @SerializedName("ejztlxStr")
    private String ejztlxStr;
    @SerializedName("fyjg")
    private String fyjg;
    @SerializedName("gajgMc")
    private String gajgMc;
    @SerializedName("hjdqydz")
    private String hjdqydz;
    /**
     * Gson decodes this key as a JSON array whose elements become SendFileEntity objects, so a
     * single object or string here makes parsing fail with a JsonSyntaxException. A null or
     * missing array leaves the field null, not an empty list.
     */
    @SerializedName("hjdqyhj")
    private List<SendFileEntity> hjdqyhj;
    @SerializedName("hjdzDzmc")
    private String hjdzDzmc;
    @SerializedName("jdjg")
    private String jdjg;
    @SerializedName("jldd")
    private String jldd;
    @SerializedName("jsbyMc")
    private String jsbyMc;
    @SerializedName("jssj")
    private String jssj;
    /**
     * A JSON array of strings; number elements are read by Gson as their text form, while an
     * object element makes parsing fail.
     */
    @SerializedName("jsws")
    private List<String> jsws;
    @SerializedName("jsyy")
    private String jsyy;
    @SerializedName("jydd")
    private String jydd;
    @SerializedName("jzdxqdz")
    private String jzdxqdz;
    @SerializedName("ksfysj")
    private String ksfysj;
    @SerializedName("kssj")
    private String kssj;
    /**
     * Same shape and null rules as jsws.
     */
    @SerializedName("ksws")
    private List<String> ksws;
    @SerializedName("lqrxm")
    private String lqrxm;
    @SerializedName("lqsj")
    private String lqsj;
    /**
     * Long, so whole numbers beyond the int range decode without overflow; a value with a fraction
     * or beyond the long range makes Gson fail instead.
     */
    @SerializedName("lrrbh")
    private Long lrrbh;
    /**
     * Top-level name key, separate from Xbdm.name inside the xbdm object.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("qksm")
    private String qksm;
    @SerializedName("qrrxm")
    private String qrrxm;
    @SerializedName("qrsj")
    private String qrsj;
    @SerializedName("rjsj")
    private String rjsj;
    @SerializedName("rjyy")
    private String rjyy;
    @SerializedName("rsrq")
    private String rsrq;
    @SerializedName("rsyy")
    private String rsyy;
    @SerializedName("rysj")
    private String rysj;
    @SerializedName("salx")
    private String salx;
    @SerializedName("sfBsgajg")
    private String sfBsgajg;
    /**
     * Integer like approval: null when the key is absent or null, so compare with equals or check
     * for null rather than unboxing.
     */
    @SerializedName("sfQyhj")
    private Integer sfQyhj;
    @SerializedName("sftzga")
    private String sftzga;
    @SerializedName("swdd")
    private String swdd;
    @SerializedName("swsj")
    private String swsj;
    @SerializedName("swyy")
    private String swyy;
    @SerializedName("tjrdh")
    private String tjrdh;
    @SerializedName("tjrxm")
    private String tjrxm;
    @SerializedName("tjsj")
    private String tjsj;
    @SerializedName("tsts")
    private String tsts;
    @SerializedName("wsh")
    private String wsh;
    /**
     * Filled from a nested JSON object with code and name keys; a plain string under xbdm fails to
     * parse, and a missing key leaves this null.
     */
    @SerializedName("xbdm")
    private Xbdm xbdm;
    @SerializedName("xm")
    private String xm;
    @SerializedName("xyrbh")
    private String xyrbh;
    @SerializedName("ydgklx")
    private String ydgklx;
    @SerializedName("ydgkqk")
    private String ydgkqk;
    @SerializedName("yjztbh")
    private String yjztbh;
    @SerializedName("ypxq")
    private String ypxq;
    @SerializedName("yssj")
    private String yssj;
    @SerializedName("zhfysj")
    private String zhfysj;
    @SerializedName("zhxdwDwdz")
    private String zhxdwDwdz;
    @SerializedName("zhxdwDwmc")
    private String zhxdwDwmc;
    @SerializedName("zjhm")
    private String zjhm;
    @SerializedName("zljg")
    private String zljg;
    @SerializedName("zlsj")
    private String zlsj;
    @SerializedName("zxdQxQhdm")
    private String zxdQxQhdm;
    @SerializedName("zxdShenQhdm")
    private String zxdShenQhdm;
    @SerializedName("zxdShiQhdm")
    private String zxdShiQhdm;
    @SerializedName("zxdSqQhdm")
    private String zxdSqQhdm;
    @SerializedName("zxdXzQhdm")
    private String zxdXzQhdm;
    @SerializedName("zxdbgdz")
    private String zxdbgdz;
    @SerializedName("zxsj")
    private String zxsj;
    @SerializedName("zxyy")
    private String zxyy;

    /**
     * Returns the boxed value unchanged; assigning it to an int throws NullPointerException when
     * the key was absent.
     */
    public Integer getApproval() {
        return approval;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public String getBgtjStr() {
        return bgtjStr;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBz() {
        return bz;
    }

    public String getCgsj() {
        return cgsj;
    }

    public String getCode() {
        return code;
    }

    public String getCqwbdsj() {
        return cqwbdsj;
    }

    public String getCwLx() {
        return cwLx;
    }

    public String getDhhm() {
        return dhhm;
    }

    public String getDjdw() {
        return djdw;
    }

    public String getEjztlxStr() {
        return ejztlxStr;
    }

    public String getFyjg() {
        return fyjg;
    }

    public String getGajgMc() {
        return gajgMc;
    }

    public String getHjdqydz() {
        return hjdqydz;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this entity too.
     */
    public List<SendFileEntity> getHjdqyhj() {
        return hjdqyhj;
    }

    public String getHjdzDzmc() {
        return hjdzDzmc;
    }

    public String getJdjg() {
        return jdjg;
    }

    public String getJldd() {
        return jldd;
    }

    public String getJsbyMc() {
        return jsbyMc;
    }

    public String getJssj() {
        return jssj;
    }

    /**
     * Same as getHjdqyhj: the live list, or null when the array was absent.
     */
    public List<String> getJsws() {
        return jsws;
    }

    public String getJsyy() {
        return jsyy;
    }

    public String getJydd() {
        return jydd;
    }

    public String getJzdxqdz() {
        return jzdxqdz;
    }

    public String getKsfysj() {
        return ksfysj;
    }

    public String getKssj() {
        return kssj;
    }

    /**
     * Returns the live list, or null when the array was absent.
     */
    public List<String> getKsws() {
        return ksws;
    }

    public String getLqrxm() {
        return lqrxm;
    }

    public String getLqsj() {
        return lqsj;
    }

    /**
     * May be null; unboxing to long without a check throws NullPointerException.
     */
    public Long getLrrbh() {
        return lrrbh;
    }

    public String getName() {
        return name;
    }

    public String getQksm() {
        return qksm;
    }

    public String getQrrxm() {
        return qrrxm;
    }

    public String getQrsj() {
        return qrsj;
    }

    public String getRjsj() {
        return rjsj;
    }

    public String getRjyy() {
        return rjyy;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRsyy() {
        return rsyy;
    }

    public String getRysj() {
        return rysj;
    }

    public String getSalx() {
        return salx;
    }

    public String getSfBsgajg() {
        return sfBsgajg;
    }

    /**
     * Returns null rather than a default number when sfQyhj was not supplied.
     */
    public Integer getSfQyhj() {
        return sfQyhj;
    }

    public String getSftzga() {
        return sftzga;
    }

    public String getSwdd() {
        return swdd;
    }

    public String getSwsj() {
        return swsj;
    }

    public String getSwyy() {
        return swyy;
    }

    public String getTjrdh() {
        return tjrdh;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public String getTjsj() {
        return tjsj;
    }

    public String getTsts() {
        return tsts;
    }

    public String getWsh() {
        return wsh;
    }

    /**
     * Null when the JSON had no xbdm object, so check it before calling getCode or getName.
     */
    public Xbdm getXbdm() {
        return xbdm;
    }

    public String getXm() {
        return xm;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getYdgklx() {
        return ydgklx;
    }

    public String getYdgkqk() {
        return ydgkqk;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public String getYpxq() {
        return ypxq;
    }

    public String getYssj() {
        return yssj;
    }

    public String getZhfysj() {
        return zhfysj;
    }

    public String getZhxdwDwdz() {
        return zhxdwDwdz;
    }

    public String getZhxdwDwmc() {
        return zhxdwDwmc;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZljg() {
        return zljg;
    }

    public String getZlsj() {
        return zlsj;
    }

    public String getZxdQxQhdm() {
        return zxdQxQhdm;
    }

    public String getZxdShenQhdm() {
        return zxdShenQhdm;
    }

    public String getZxdShiQhdm() {
        return zxdShiQhdm;
    }

    public String getZxdSqQhdm() {
        return zxdSqQhdm;
    }

    public String getZxdXzQhdm() {
        return zxdXzQhdm;
    }

    public String getZxdbgdz() {
        return zxdbgdz;
    }

    public String getZxsj() {
        return zxsj;
    }

    public String getZxyy() {
        return zxyy;
    }

    /**
     * Setters store the argument as given, with no validation; setting null clears the field, and
     * Gson's default serializer then leaves that key out of its output.
     */
    public void setApproval(Integer approval) {
        this.approval = approval;
    }

    public void setAreaStr(String areaStr) {
        this.areaStr = areaStr;
    }

    public void setBgtjStr(String bgtjStr) {
        this.bgtjStr = bgtjStr;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCgsj(String cgsj) {
        this.cgsj = cgsj;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCqwbdsj(String cqwbdsj) {
        this.cqwbdsj = cqwbdsj;
    }

    public void setCwLx(String cwLx) {
        this.cwLx = cwLx;
    }

    public void setDhhm(String dhhm) {
        this.dhhm = dhhm;
    }

    public void setDjdw(String djdw) {
        this.djdw = djdw;
    }

    public void setEjztlxStr(String ejztlxStr) {
        this.ejztlxStr = ejztlxStr;
    }

    public void setFyjg(String fyjg) {
        this.fyjg = fyjg;
    }

    public void setGajgMc(String gajgMc) {
        this.gajgMc = gajgMc;
    }

    public void setHjdqydz(String hjdqydz) {
        this.hjdqydz = hjdqydz;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * change this entity.
     */
    public void setHjdqyhj(List<SendFileEntity> hjdqyhj) {
        this.hjdqyhj = hjdqyhj;
    }

    public void setHjdzDzmc(String hjdzDzmc) {
        this.hjdzDzmc = hjdzDzmc;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public void setJldd(String jldd) {
        this.jldd = jldd;
    }

    public void setJsbyMc(String jsbyMc) {
        this.jsbyMc = jsbyMc;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    /**
     * Stores the list reference without copying; null is accepted.
     */
    public void setJsws(List<String> jsws) {
        this.jsws = jsws;
    }

    public void setJsyy(String jsyy) {
        this.jsyy = jsyy;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public void setJzdxqdz(String jzdxqdz) {
        this.jzdxqdz = jzdxqdz;
    }

    public void setKsfysj(String ksfysj) {
        this.ksfysj = ksfysj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    /**
     * Stores the list reference without copying; null is accepted.
     */
    public void setKsws(List<String> ksws) {
        this.ksws = ksws;
    }

    public void setLqrxm(String lqrxm) {
        this.lqrxm = lqrxm;
    }

    public void setLqsj(String lqsj) {
        this.lqsj = lqsj;
    }

    /**
     * Accepts null, which callers of getLrrbh must then handle.
     */
    public void setLrrbh(Long lrrbh) {
        this.lrrbh = lrrbh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    public void setQrrxm(String qrrxm) {
        this.qrrxm = qrrxm;
    }

    public void setQrsj(String qrsj) {
        this.qrsj = qrsj;
    }

    public void setRjsj(String rjsj) {
        this.rjsj = rjsj;
    }

    public void setRjyy(String rjyy) {
        this.rjyy = rjyy;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public void setRsyy(String rsyy) {
        this.rsyy = rsyy;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public void setSalx(String salx) {
        this.salx = salx;
    }

    public void setSfBsgajg(String sfBsgajg) {
        this.sfBsgajg = sfBsgajg;
    }

    public void setSfQyhj(Integer sfQyhj) {
        this.sfQyhj = sfQyhj;
    }

    public void setSftzga(String sftzga) {
        this.sftzga = sftzga;
    }

    public void setSwdd(String swdd) {
        this.swdd = swdd;
    }

    public void setSwsj(String swsj) {
        this.swsj = swsj;
    }

    public void setSwyy(String swyy) {
        this.swyy = swyy;
    }

    public void setTjrdh(String tjrdh) {
        this.tjrdh = tjrdh;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setTsts(String tsts) {
        this.tsts = tsts;
    }

    public void setWsh(String wsh) {
        this.wsh = wsh;
    }

    /**
     * Stores the given Xbdm instance itself, so two entities set from the same object share it and
     * a change made through one shows in the other.
     */
    public void setXbdm(Xbdm xbdm) {
        this.xbdm = xbdm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public void setYdgklx(String ydgklx) {
        this.ydgklx = ydgklx;
    }

    public void setYdgkqk(String ydgkqk) {
        this.ydgkqk = ydgkqk;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public void setYpxq(String ypxq) {
        this.ypxq = ypxq;
    }

    public void setYssj(String yssj) {
        this.yssj = yssj;
    }

    public void setZhfysj(String zhfysj) {
        this.zhfysj = zhfysj;
    }

    public void setZhxdwDwdz(String zhxdwDwdz) {
        this.zhxdwDwdz = zhxdwDwdz;
    }

    public void setZhxdwDwmc(String zhxdwDwmc) {
        this.zhxdwDwmc = zhxdwDwmc;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZljg(String zljg) {
        this.zljg = zljg;
    }

    public void setZlsj(String zlsj) {
        this.zlsj = zlsj;
    }

    public void setZxdQxQhdm(String zxdQxQhdm) {
        this.zxdQxQhdm = zxdQxQhdm;
    }

    public void setZxdShenQhdm(String zxdShenQhdm) {
        this.zxdShenQhdm = zxdShenQhdm;
    }

    public void setZxdShiQhdm(String zxdShiQhdm) {
        this.zxdShiQhdm = zxdShiQhdm;
    }

    public void setZxdSqQhdm(String zxdSqQhdm) {
        this.zxdSqQhdm = zxdSqQhdm;
    }

    public void setZxdXzQhdm(String zxdXzQhdm) {
        this.zxdXzQhdm = zxdXzQhdm;
    }

    public void setZxdbgdz(String zxdbgdz) {
        this.zxdbgdz = zxdbgdz;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public void setZxyy(String zxyy) {
        this.zxyy = zxyy;
    }

    /**
     * Static, so an instance exists without an enclosing ResidenceChangeEntity and Java
     * serialization writes only its own seven fields, never an outer object.
     */
    public static class Hjdqyhj implements Serializable {

        /**
         * bh and lrrbh are Long and stay null when their keys are absent; the other five values
         * are plain strings with no format check.
         */
        @SerializedName("bh")
        private Long bh;
        @SerializedName("dx")
        private String dx;
        @SerializedName("hz")
        private String hz;
        @SerializedName("lj")
        private String lj;
        /**
         * Shares its key name with the outer class's lrrbh, but each is bound to the object it is
         * declared in, so they hold separate values.
         */
        @SerializedName("lrrbh")
        private Long lrrbh;
        @SerializedName("lx")
        private String lx;
        @SerializedName("mc")
        private String mc;

        /**
         * Returns null when bh was never set, so unbox only after a check.
         */
        public Long getBh() {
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

        public Long getLrrbh() {
            return lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        /**
         * Like the outer setters, these store values unchanged.
         */
        public void setBh(Long bh) {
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

        public void setLrrbh(Long lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }

    /**
     * Static pair of code and name used by the outer xbdm field. For JSON like {"code": "1",
     * "name": "A"} Gson sets code to "1" and name to "A", and the getters return those strings as
     * they are.
     */
    public static class Xbdm implements Serializable {

        /**
         * These keys are looked up only inside the xbdm object, so they never collide with the
         * outer class's top-level code and name.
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

        /**
         * Setters replace the value without checks; null is accepted.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
