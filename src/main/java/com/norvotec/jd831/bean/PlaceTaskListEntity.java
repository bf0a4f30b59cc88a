/*
 * Serializable, Gson-bound entry that combines place fields, task fields, a nested CodeNameEntity
 * and a list of strings. It declares no serialVersionUID, so the JVM derives one from the class
 * shape; adding, removing or retyping a field makes earlier serialized copies fail to load.
 * Serializing an instance also needs the CodeNameEntity value and the list in tp to be
 * serializable at run time. sflhpc is the only primitive field and reads 0 when its key is absent
 * or null.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaceTaskListEntity implements Serializable {
    /**
     * 场所id
     */
    private String csId;
    /**
     * 场所地址
     */
    private String csdz;
    /**
     * 场所类型id
     */
    private String cslxId;
    /**
     * 场所类型名称
     */
    private String cslxLxmc;
    /**
     * 场所名称
     */
    private String csmc;
    /**
     * 场所所在区县
     */
    private String csszqx;
    /**
     * 负责人姓名
     */
    private String fzrXm;
    /**
     * id
     */
    @SerializedName("id")
    private String id;
    /**
     * 经纬度
     */
    private String jwd;
    /**
     * 历史风险时间
     */
    private String lsfxsj;
    /**
     * 历史最高标签
     */
    private String lszzbq;
    /**
     * 任务ID
     */
    private String rwId;
    /**
     * 任务结束时间
     */
    private String rwjssj;
    /**
     * 任务开始时间
     */
    private String rwkssj;
    /**
     * 任务类型
     */
    private CodeNameEntity rwlxEnum;
    /**
     * 任务名称
     */
    private String rwmc;
    /**
     * 任务描述
     */
    private String rwms;
    /**
     * 是否联合普查
     */
    private int sflhpc;
    /**
     * 是否任务
     */
    private String sfrw;
    /**
     * 所属区域
     */
    private String ssqy;
    /**
     * 图片
     */
    private List<String> tp;
    /**
     * 业务类型
     */
    private String ywlx;

    public String getCsId() {
        return csId;
    }

    public String getCsdz() {
        return csdz;
    }

    public String getCslxId() {
        return cslxId;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public String getCsmc() {
        return csmc;
    }

    public String getCsszqx() {
        return csszqx;
    }

    public String getFzrXm() {
        return fzrXm;
    }

    /**
     * The explicit key "id" equals the field name, so this field stays bound even if the Java
     * field is renamed. csId and rwId are separate keys, and nothing links them to this value.
     */
    public String getId() {
        return id;
    }

    /**
     * Returned as one string. Any splitting into parts is left to the caller.
     */
    public String getJwd() {
        return jwd;
    }

    public String getLsfxsj() {
        return lsfxsj;
    }

    public String getLszzbq() {
        return lszzbq;
    }

    public String getRwId() {
        return rwId;
    }

    public String getRwjssj() {
        return rwjssj;
    }

    public String getRwkssj() {
        return rwkssj;
    }

    /**
     * Null when the key is absent; otherwise an object parsed with CodeNameEntity's own fields.
     */
    public CodeNameEntity getRwlxEnum() {
        return rwlxEnum;
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getRwms() {
        return rwms;
    }

    /**
     * An int here, unlike the String fields of the same name elsewhere. Gson accepts a number or
     * numeric text such as "1", but non-numeric text fails the whole parse with
     * JsonSyntaxException, and a missing or null value leaves 0.
     */
    public int getSflhpc() {
        return sflhpc;
    }

    public String getSfrw() {
        return sfrw;
    }

    public String getSsqy() {
        return ssqy;
    }

    /**
     * Returns the live list, so changes made through it alter this entity.
     */
    public List<String> getTp() {
        return tp;
    }

    public String getYwlx() {
        return ywlx;
    }


    public void setCsId(String csId) {
        this.csId = csId;
    }

    public void setCsdz(String csdz) {
        this.csdz = csdz;
    }

    public void setCslxId(String cslxId) {
        this.cslxId = cslxId;
    }

    public void setCslxLxmc(String cslxLxmc) {
        this.cslxLxmc = cslxLxmc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public void setCsszqx(String csszqx) {
        this.csszqx = csszqx;
    }

    public void setFzrXm(String fzrXm) {
        this.fzrXm = fzrXm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJwd(String jwd) {
        this.jwd = jwd;
    }

    public void setLsfxsj(String lsfxsj) {
        this.lsfxsj = lsfxsj;
    }

    public void setLszzbq(String lszzbq) {
        this.lszzbq = lszzbq;
    }

    public void setRwId(String rwId) {
        this.rwId = rwId;
    }

    public void setRwjssj(String rwjssj) {
        this.rwjssj = rwjssj;
    }

    public void setRwkssj(String rwkssj) {
        this.rwkssj = rwkssj;
    }

    public void setRwlxEnum(CodeNameEntity rwlxEnum) {
        this.rwlxEnum = rwlxEnum;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public void setRwms(String rwms) {
        this.rwms = rwms;
    }

    public void setSflhpc(int sflhpc) {
        this.sflhpc = sflhpc;
    }

    public void setSfrw(String sfrw) {
        this.sfrw = sfrw;
    }

    public void setSsqy(String ssqy) {
        this.ssqy = ssqy;
    }

    public void setTp(List<String> tp) {
        this.tp = tp;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

}
