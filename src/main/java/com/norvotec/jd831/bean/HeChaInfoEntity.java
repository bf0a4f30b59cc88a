/*
 * Holds one record's text and codes, with a getter and setter per field and no logic of its own.
 * Unlike the annotated beans beside it, it has no @SerializedName, so any name-based mapping must
 * use these exact field spellings. Every field starts null, or 0 for the two int fields, until
 * set. Values described as dates are kept as plain strings, and the two attachment lists are
 * stored exactly as handed in.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * Defines no equals or hashCode, so two instances compare by identity, and unlike HeChaJumpBean it
 * does not implement Serializable.
 */
public class HeChaInfoEntity {
    private String sfCcSj;//	是否已出狱	String
    /**
     * A primitive int, so a record where this was never set reads 0, which cannot be told apart
     * from an explicit 0.
     */
    private int sfSc;//	是否已收押	int
    private String xyrbh;//	嫌疑人人员编号	String
    private String zjhm;//	证件号码	String
    /**
     * int here but a String in HeChaListEntity, so moving a value between the two needs a
     * conversion, and Integer.parseInt throws on non-numeric text.
     */
    private int hcJg;//	核查结果代码	int
    private String hcMs;//	核查描述	String
    /**
     * Text only: nothing here parses or formats it as a date, so it keeps whatever pattern the
     * setter received.
     */
    private String hcSj;//	核查时间	Date
    private String hcRy;//	核查人编号	String
    private String hcBz;//	核查备注	String
    /**
     * Separate from xm; nothing here keeps the two in step.
     */
    private String hcXm;
    private String zzmm;//	政治面貌	String
    private String xbdm;//	性别代码	String
    private String xm;//	姓名	String
    private String xldm;//	学历代码	String
    private String csrq;//	出生日期	Date
    /**
     * rylxString and rylx are independent fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private String rylxString;//	人员类型	String
    private String rylx;//	人员类型	String
    private String mzdm;//	民族代码	String
    private String sfRyZp;//	是否人员照片	String
    private String bh;//	编号	String
    private String lxdh;//	联系电话	String
    /**
     * The shm fields come in code and name pairs for each level; nothing ties a code to its name,
     * so change both members of a pair together.
     */
    private String shmShengQhdm;//	社会面省区行政区划代码	String
    private String shmShengQhmc;//	社会面省区行政区划名称	String
    private String shmShiQhdm;//	社会面市州行政区划代码	String
    private String shmShiQhmc;//	社会面市州行政区划名称	String
    private String shmQuQhdm;//	社会面区县行政区划代码	String
    private String shmQuQhmc;//	社会面区县行政区划名称	String
    private String shmSqQhdm;//	社会面社区行政区划代码	String
    private String shmSqQhmc;//	社会面社区行政区划名称	String
    private String shmXzQhdm;//	社会面行政区划代码	String
    private String shmXzQhmc;//	社会面行政区划名称	String
    private String shmDz;//	社会面地址	String
    private String shmDh;//	社会面电话	String
    private String nfDw;//	弄非单位	String
    /**
     * Like hcSj, held as text with no date parsing.
     */
    private String lrsj;//	录入时间	Date
    private String lrrbh;//	录入人编号	String
    private String lrrxm;//	录入人姓名	String
    private String lrrDw;//	录入人单位	String
    private String lrrDh;//	录入人电话	String
    private String dwQk;//	单位情况	String
    private String gyQk;//	改造情况	String
    private String bjrbh;//	编辑人编号	String
    private String bjsj;//	编辑时间	Date
    private String yjztbh;//	预警主体编号	String
    private String rwbh;//	任务编号	String
    /**
     * A String here but an int in HeChaListEntity, so copying it across needs a parse that fails
     * on non-numeric text.
     */
    private String xcLx;//	巡查类型	String
    private String sfKfJd;//	是否发放街道	String
    private String sfKfXy;//	是否发放乡镇	String
    /**
     * The setter keeps the caller's list itself rather than a copy, and the getter returns that
     * same list, so a change made through either reference shows in this object; the field is null
     * until set.
     */
    private List<SendFileEntity> fjList;//	附件列表	List
    /**
     * Held apart from fjList, with its own accessors; neither list is filled from the other.
     */
    private List<SendFileEntity> wfdwFjList;//	附件列表	List

    public String getSfCcSj() {
        return sfCcSj;
    }

    public void setSfCcSj(String sfCcSj) {
        this.sfCcSj = sfCcSj;
    }

    public int getSfSc() {
        return sfSc;
    }

    public void setSfSc(int sfSc) {
        this.sfSc = sfSc;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public int getHcJg() {
        return hcJg;
    }

    public void setHcJg(int hcJg) {
        this.hcJg = hcJg;
    }

    public String getHcMs() {
        return hcMs;
    }

    public void setHcMs(String hcMs) {
        this.hcMs = hcMs;
    }

    public String getHcSj() {
        return hcSj;
    }

    public void setHcSj(String hcSj) {
        this.hcSj = hcSj;
    }

    public String getHcRy() {
        return hcRy;
    }

    public void setHcRy(String hcRy) {
        this.hcRy = hcRy;
    }

    public String getHcBz() {
        return hcBz;
    }

    public void setHcBz(String hcBz) {
        this.hcBz = hcBz;
    }

    public String getHcXm() {
        return hcXm;
    }

    public void setHcXm(String hcXm) {
        this.hcXm = hcXm;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getXbdm() {
        return xbdm;
    }

    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXldm() {
        return xldm;
    }

    public void setXldm(String xldm) {
        this.xldm = xldm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getRylx() {
        return rylx;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public String getMzdm() {
        return mzdm;
    }

    public void setMzdm(String mzdm) {
        this.mzdm = mzdm;
    }

    public String getSfRyZp() {
        return sfRyZp;
    }

    public void setSfRyZp(String sfRyZp) {
        this.sfRyZp = sfRyZp;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getShmShengQhdm() {
        return shmShengQhdm;
    }

    public void setShmShengQhdm(String shmShengQhdm) {
        this.shmShengQhdm = shmShengQhdm;
    }

    public String getShmShengQhmc() {
        return shmShengQhmc;
    }

    public void setShmShengQhmc(String shmShengQhmc) {
        this.shmShengQhmc = shmShengQhmc;
    }

    public String getShmShiQhdm() {
        return shmShiQhdm;
    }

    public void setShmShiQhdm(String shmShiQhdm) {
        this.shmShiQhdm = shmShiQhdm;
    }

    public String getShmShiQhmc() {
        return shmShiQhmc;
    }

    public void setShmShiQhmc(String shmShiQhmc) {
        this.shmShiQhmc = shmShiQhmc;
    }

    public String getShmQuQhdm() {
        return shmQuQhdm;
    }

    public void setShmQuQhdm(String shmQuQhdm) {
        this.shmQuQhdm = shmQuQhdm;
    }

    public String getShmQuQhmc() {
        return shmQuQhmc;
    }

    public void setShmQuQhmc(String shmQuQhmc) {
        this.shmQuQhmc = shmQuQhmc;
    }

    public String getShmSqQhdm() {
        return shmSqQhdm;
    }

    public void setShmSqQhdm(String shmSqQhdm) {
        this.shmSqQhdm = shmSqQhdm;
    }

    public String getShmSqQhmc() {
        return shmSqQhmc;
    }

    public void setShmSqQhmc(String shmSqQhmc) {
        this.shmSqQhmc = shmSqQhmc;
    }

    public String getShmXzQhdm() {
        return shmXzQhdm;
    }

    public void setShmXzQhdm(String shmXzQhdm) {
        this.shmXzQhdm = shmXzQhdm;
    }

    public String getShmXzQhmc() {
        return shmXzQhmc;
    }

    public void setShmXzQhmc(String shmXzQhmc) {
        this.shmXzQhmc = shmXzQhmc;
    }

    public String getShmDz() {
        return shmDz;
    }

    public void setShmDz(String shmDz) {
        this.shmDz = shmDz;
    }

    public String getShmDh() {
        return shmDh;
    }

    public void setShmDh(String shmDh) {
        this.shmDh = shmDh;
    }

    public String getNfDw() {
        return nfDw;
    }

    public void setNfDw(String nfDw) {
        this.nfDw = nfDw;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public String getLrrDw() {
        return lrrDw;
    }

    public void setLrrDw(String lrrDw) {
        this.lrrDw = lrrDw;
    }

    public String getLrrDh() {
        return lrrDh;
    }

    public void setLrrDh(String lrrDh) {
        this.lrrDh = lrrDh;
    }

    public String getDwQk() {
        return dwQk;
    }

    public void setDwQk(String dwQk) {
        this.dwQk = dwQk;
    }

    public String getGyQk() {
        return gyQk;
    }

    public void setGyQk(String gyQk) {
        this.gyQk = gyQk;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public List<SendFileEntity> getFjList() {
        return fjList;
    }

    public void setFjList(List<SendFileEntity> fjList) {
        this.fjList = fjList;
    }

    public String getRylxString() {
        return rylxString;
    }

    public void setRylxString(String rylxString) {
        this.rylxString = rylxString;
    }

    public List<SendFileEntity> getWfdwFjList() {
        return wfdwFjList;
    }

    public void setWfdwFjList(List<SendFileEntity> wfdwFjList) {
        this.wfdwFjList = wfdwFjList;
    }

    public String getSfKfJd() {
        return sfKfJd;
    }

    public void setSfKfJd(String sfKfJd) {
        this.sfKfJd = sfKfJd;
    }

    public String getSfKfXy() {
        return sfKfXy;
    }

    public void setSfKfXy(String sfKfXy) {
        this.sfKfXy = sfKfXy;
    }

    public String getXcLx() {
        return xcLx;
    }

    public void setXcLx(String xcLx) {
        this.xcLx = xcLx;
    }
}
