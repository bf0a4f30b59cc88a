/*
 * Holds one status record as a flat set of fields, each reached through its own plain getter and
 * setter with no validation, conversion or logic tying fields together. Nearly every value,
 * including those the inline notes mark as times or dates, is stored as a raw String, so callers
 * parse and format it themselves. Nested values are CodeNameEntity objects and lists of
 * SendFileEntity, stored by reference. Implementing Serializable lets the whole object go through
 * Java object serialization, and two Gson annotations fix the JSON keys of two fields.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every reference
 * field null and every int field 0 until setters or a deserializer fill it.
 */
public class PeoStatusInfoEntity implements Serializable {
    /**
     * Nested code-and-name object; Java serialization of this entity only succeeds when
     * CodeNameEntity, like SendFileEntity in the lists below, is itself Serializable, otherwise
     * writing the object throws NotSerializableException.
     */
    private CodeNameEntity salx;
    /**
     * The annotation names the same key as the field, which keeps the JSON key fixed even if Gson
     * is set up with a field naming policy that would otherwise rename it; under default Gson
     * settings removing it changes nothing.
     */
    @SerializedName("fxsj")
    private String fxsj;
    private String yssj;
    private String rysj;
    /**
     * Pinned to its JSON key the same way as fxsj; the other fields have no annotation and follow
     * whatever field naming Gson is configured with.
     */
    @SerializedName("hcsj")
    private String hcsj;
    private String jssj;
    private String ksfysj;
    private String zhfysj;
    private String cgsj;
    private String zxsj;//注销时间
    private String djdw;//登记单位
    private String swsj;//死亡时间
    private String lqsj;//领取日期
    /**
     * Primitive int, so a record whose data lacks this value reads back as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int xq;//刑期
    private String kssj;//开始时间
    private String cqwbdsj;//超期未报到时间
    private String qrsj;//确认时间
    private String rjsj;//入监时间
    private String qrrxm;
    private String bh;//编号
    private String ejztbh;//二级状态编号
    private String sfBsgajg;
    /**
     * Second CodeNameEntity field; it is null when absent, so callers check for null before using
     * it.
     */
    private CodeNameEntity ejztlx;//二级状态类型
    private String zxdbgdz;
    private String hjdqydz;//户籍地区域地址
    private String jzdxqdz;//居住地小区地址
    private String tsts;
    private String gajgMc;//公安机关的名称
    private String wsh;//文书号
    private String jldd;//拘留地点
    private String rsrq;
    private String jdjg;//鉴定结果
    private String zljg;//治疗结果
    private String zlsj;
    private String fyjg;
    private String jydd;//就医地点
    private String lqrxm;//领取人姓名
    private String zxyy;//注销原因
    private String ypxq;
    private String bz;//备注
    /**
     * These lists hold SendFileEntity items and stay null, not empty, when no list was supplied,
     * so a loop over getKsws() needs a null check first.
     */
    private List<SendFileEntity> ksws;
    private List<SendFileEntity> jsws;
    /**
     * Kept separately from xq; nothing here computes one from the other, so a caller changing one
     * must set the other itself if the two are meant to agree.
     */
    private int xqMonth;//刑期月份
    /**
     * Stored as int while the similarly prefixed sfBsgajg is a String, so the two are set and
     * compared differently; an absent value leaves 0.
     */
    private int sfQyhj;
    private List<SendFileEntity> hjdqyhj;
    private String xyrbh;
    private String kszlsj;//开始治疗时间
    private String zhxdwDwdz;//主属单位地址
    private String zhxdwDwmc;//主属单位名称
    private String fuxdwDwmc;//辅属单位名称
    private String bgtjStr;
    private String yjztbh;//一级状态编号
    private String yjcsrq;
    private String tjrxm;
    private String qksm;
    private String ryrq;
    private String jsbyMc;
    private String ydgklx;
    private String ydgkqk;
    private String ywwczlZljg;
    private CodeNameEntity cwLx;


    public CodeNameEntity getCwLx() {
        return cwLx;
    }

    public void setCwLx(CodeNameEntity cwLx) {
        this.cwLx = cwLx;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getYjcsrq() {
        return yjcsrq;
    }

    public void setYjcsrq(String yjcsrq) {
        this.yjcsrq = yjcsrq;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public String getBgtjStr() {
        return bgtjStr;
    }

    public void setBgtjStr(String bgtjStr) {
        this.bgtjStr = bgtjStr;
    }

    public String getZhxdwDwdz() {
        return zhxdwDwdz;
    }

    public void setZhxdwDwdz(String zhxdwDwdz) {
        this.zhxdwDwdz = zhxdwDwdz;
    }

    public String getZhxdwDwmc() {
        return zhxdwDwmc;
    }

    public void setZhxdwDwmc(String zhxdwDwmc) {
        this.zhxdwDwmc = zhxdwDwmc;
    }

    public String getFuxdwDwmc() {
        return fuxdwDwmc;
    }

    public void setFuxdwDwmc(String fuxdwDwmc) {
        this.fuxdwDwmc = fuxdwDwmc;
    }

    public String getZljg() {
        return zljg;
    }

    public void setZljg(String zljg) {
        this.zljg = zljg;
    }

    public String getKszlsj() {
        return kszlsj;
    }

    public void setKszlsj(String kszlsj) {
        this.kszlsj = kszlsj;
    }

    public CodeNameEntity getSalx() {
        return salx;
    }

    public void setSalx(CodeNameEntity salx) {
        this.salx = salx;
    }

    public String getZxdbgdz() {
        return zxdbgdz;
    }

    public void setZxdbgdz(String zxdbgdz) {
        this.zxdbgdz = zxdbgdz;
    }


    public String getHjdqydz() {
        return hjdqydz;
    }

    public void setHjdqydz(String hjdqydz) {
        this.hjdqydz = hjdqydz;
    }

    public String getJzdxqdz() {
        return jzdxqdz;
    }

    public void setJzdxqdz(String jzdxqdz) {
        this.jzdxqdz = jzdxqdz;
    }


    public String getWsh() {
        return wsh;
    }

    public void setWsh(String wsh) {
        this.wsh = wsh;
    }

    public String getFxsj() {
        return fxsj;
    }

    public void setFxsj(String fxsj) {
        this.fxsj = fxsj;
    }

    public String getYssj() {
        return yssj;
    }

    public void setYssj(String yssj) {
        this.yssj = yssj;
    }

    public String getKsfysj() {
        return ksfysj;
    }

    public void setKsfysj(String ksfysj) {
        this.ksfysj = ksfysj;
    }

    public String getZhfysj() {
        return zhfysj;
    }

    public void setZhfysj(String zhfysj) {
        this.zhfysj = zhfysj;
    }

    public String getCgsj() {
        return cgsj;
    }

    public void setCgsj(String cgsj) {
        this.cgsj = cgsj;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public String getDjdw() {
        return djdw;
    }

    public void setDjdw(String djdw) {
        this.djdw = djdw;
    }

    public String getRysj() {
        return rysj;
    }

    public void setRysj(String rysj) {
        this.rysj = rysj;
    }

    public String getSwsj() {
        return swsj;
    }

    public void setSwsj(String swsj) {
        this.swsj = swsj;
    }

    public String getLqsj() {
        return lqsj;
    }

    public void setLqsj(String lqsj) {
        this.lqsj = lqsj;
    }

    public int getXq() {
        return xq;
    }

    public void setXq(int xq) {
        this.xq = xq;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getCqwbdsj() {
        return cqwbdsj;
    }

    public void setCqwbdsj(String cqwbdsj) {
        this.cqwbdsj = cqwbdsj;
    }

    public String getQrsj() {
        return qrsj;
    }

    public void setQrsj(String qrsj) {
        this.qrsj = qrsj;
    }

    public String getRjsj() {
        return rjsj;
    }

    public void setRjsj(String rjsj) {
        this.rjsj = rjsj;
    }

    public String getQrrxm() {
        return qrrxm;
    }

    public void setQrrxm(String qrrxm) {
        this.qrrxm = qrrxm;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getEjztbh() {
        return ejztbh;
    }

    public void setEjztbh(String ejztbh) {
        this.ejztbh = ejztbh;
    }

    public String getSfBsgajg() {
        return sfBsgajg;
    }

    public void setSfBsgajg(String sfBsgajg) {
        this.sfBsgajg = sfBsgajg;
    }

    public CodeNameEntity getEjztlx() {
        return ejztlx;
    }

    public void setEjztlx(CodeNameEntity ejztlx) {
        this.ejztlx = ejztlx;
    }

    public String getTsts() {
        return tsts;
    }

    public void setTsts(String tsts) {
        this.tsts = tsts;
    }

    public String getGajgMc() {
        return gajgMc;
    }

    public void setGajgMc(String gajgMc) {
        this.gajgMc = gajgMc;
    }

    public String getJldd() {
        return jldd;
    }

    public void setJldd(String jldd) {
        this.jldd = jldd;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getJdjg() {
        return jdjg;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public String getFyjg() {
        return fyjg;
    }

    public void setFyjg(String fyjg) {
        this.fyjg = fyjg;
    }

    public String getJydd() {
        return jydd;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public String getLqrxm() {
        return lqrxm;
    }

    public void setLqrxm(String lqrxm) {
        this.lqrxm = lqrxm;
    }

    public String getZxyy() {
        return zxyy;
    }

    public void setZxyy(String zxyy) {
        this.zxyy = zxyy;
    }

    public String getYpxq() {
        return ypxq;
    }

    public void setYpxq(String ypxq) {
        this.ypxq = ypxq;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity's state.
     */
    public List<SendFileEntity> getKsws() {
        return ksws;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * too.
     */
    public void setKsws(List<SendFileEntity> ksws) {
        this.ksws = ksws;
    }

    public int getXqMonth() {
        return xqMonth;
    }

    /**
     * No check ties this to xq or limits its range; negative or large values are stored as given.
     */
    public void setXqMonth(int xqMonth) {
        this.xqMonth = xqMonth;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public int getSfQyhj() {
        return sfQyhj;
    }

    /**
     * Accepts any int; the class defines no allowed values for this field.
     */
    public void setSfQyhj(int sfQyhj) {
        this.sfQyhj = sfQyhj;
    }

    public List<SendFileEntity> getHjdqyhj() {
        return hjdqyhj;
    }

    /**
     * Same reference behavior as setKsws: the list is stored, not copied, and may be null.
     */
    public void setHjdqyhj(List<SendFileEntity> hjdqyhj) {
        this.hjdqyhj = hjdqyhj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getHcsj() {
        return hcsj;
    }

    public void setHcsj(String hcsj) {
        this.hcsj = hcsj;
    }

    /**
     * Setters and getters in this stretch are ordered differently from the fields, but each still
     * touches only its own field.
     */
    public void setRyrq(String ryrq){this.ryrq = ryrq;}

    public void setJsws(List<SendFileEntity> jsws) {
        this.jsws = jsws;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    public String getRyrq() {
        return ryrq;
    }

    public List<SendFileEntity> getJsws() {
        return jsws;
    }


    public String getQksm() {
        return qksm;
    }

    /**
     * Reads a field declared at the end of the class; Java lets methods use fields declared later,
     * so the position has no effect on behavior.
     */
    public String getRjyy() {
        return rjyy;
    }

    public void setRjyy(String rjyy) {
        this.rjyy = rjyy;
    }

    public String getRsyy() {
        return rsyy;
    }

    public void setRsyy(String rsyy) {
        this.rsyy = rsyy;
    }

    public String getSwyy() {
        return swyy;
    }

    public void setSwyy(String swyy) {
        this.swyy = swyy;
    }

    /**
     * Returns the raw String; the class does not restrict it to any set of values.
     */
    public String getSftzga() {
        return sftzga;
    }

    public void setSftzga(String sftzga) {
        this.sftzga = sftzga;
    }

    public String getSwdd() {
        return swdd;
    }

    public void setSwdd(String swdd) {
        this.swdd = swdd;
    }

    public String getJsbyMc() {
        return jsbyMc;
    }

    public void setJsbyMc(String jsbyMc) {
        this.jsbyMc = jsbyMc;
    }

    public String getYdgklx() {
        return ydgklx;
    }

    public void setYdgklx(String ydgklx) {
        this.ydgklx = ydgklx;
    }

    public String getYdgkqk() {
        return ydgkqk;
    }

    public void setYdgkqk(String ydgkqk) {
        this.ydgkqk = ydgkqk;
    }

    public String getYwwczlZljg() {
        return ywwczlZljg;
    }

    public void setYwwczlZljg(String ywwczlZljg) {
        this.ywwczlZljg = ywwczlZljg;
    }

    /**
     * zlsj sits beside kszlsj in the field list, but neither accessor derives anything from the
     * other.
     */
    public String getZlsj() {
        return zlsj;
    }

    public void setZlsj(String zlsj) {
        this.zlsj = zlsj;
    }

    /**
     * These five fields behave like those above: declaration order matters neither to Gson, which
     * matches JSON keys by field name, nor to Java serialization, which also identifies fields by
     * name.
     */
    private String rjyy;
    private String rsyy;
    private String swyy;
    private String sftzga;
    private String swdd;

}
