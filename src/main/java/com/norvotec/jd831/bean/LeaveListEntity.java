/*
 * Holds one row of a leave list as flat mutable fields whose getters and setters return and assign
 * values as given, with no checks or copies. Unlike LeaveInfoEntity it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException. It keeps
 * bfqy, smjlj and xjwj as single Strings where LeaveInfoEntity has lists. It also has zt and wcd,
 * and lacks qjXj, scLx, sfz and xyrxm.
 */
package com.norvotec.jd831.bean;

/**
 * 请假列表
 */
public class LeaveListEntity {


    private String bh;
    /**
     * zt is a CodeNameEntity object rather than a String, so it is null until setZt runs, and
     * reads through it need a null check.
     */
    private CodeNameEntity zt;
    private String dbrdh;
    private String dbrxm;
    private String gzrybh;
    private String gzryxm;
    private String kssj;
    private String jssj;
    private String sqsj;
    private String spdw;
    private String sprxm;
    private String quQhmc;
    private String xyrbh;
    private String yjztmc;


    /**
     * This second block follows the same rules as the first: no accessor derives, trims or
     * defaults a value.
     */
    private String jrlxdh;
    private String brlxdh;
    private String bz;
    /**
     * The region code and name pairs (sheng, shi, qu and xz, with quQhmc declared in the block
     * above) are set field by field. Nothing keeps a code in step with its name.
     */
    private String quQhdm;
    private String shengQhdm;
    private String shengQhmc;
    private String shiQhdm;
    private String shiQhmc;
    /**
     * smjlj, like xjwj and bfqy below, is a single String. If a reflective JSON mapper such as
     * Gson fills this class, a payload with arrays at these keys, as LeaveInfoEntity's list fields
     * take, will not fit here.
     */
    private String smjlj;
    private String spGzrybh;
    private String xjsj;
    private String wcd;
    private String xjwj;
    private String xzQhdm;
    private String xzQhmc;
    private String yjztbh;
    private String yy;
    private String approval;
    private String bfqy;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public CodeNameEntity getZt() {
        return zt;
    }

    public void setZt(CodeNameEntity zt) {
        this.zt = zt;
    }

    public String getDbrdh() {
        return dbrdh;
    }

    public void setDbrdh(String dbrdh) {
        this.dbrdh = dbrdh;
    }

    public String getDbrxm() {
        return dbrxm;
    }

    public void setDbrxm(String dbrxm) {
        this.dbrxm = dbrxm;
    }

    public String getGzrybh() {
        return gzrybh;
    }

    public void setGzrybh(String gzrybh) {
        this.gzrybh = gzrybh;
    }

    public String getGzryxm() {
        return gzryxm;
    }

    public void setGzryxm(String gzryxm) {
        this.gzryxm = gzryxm;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getSpdw() {
        return spdw;
    }

    public void setSpdw(String spdw) {
        this.spdw = spdw;
    }

    public String getSprxm() {
        return sprxm;
    }

    public void setSprxm(String sprxm) {
        this.sprxm = sprxm;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getYjztmc() {
        return yjztmc;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public String getJrlxdh() {
        return jrlxdh;
    }

    public void setJrlxdh(String jrlxdh) {
        this.jrlxdh = jrlxdh;
    }

    public String getBrlxdh() {
        return brlxdh;
    }

    public void setBrlxdh(String brlxdh) {
        this.brlxdh = brlxdh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public void setQuQhdm(String quQhdm) {
        this.quQhdm = quQhdm;
    }

    public String getShengQhdm() {
        return shengQhdm;
    }

    public void setShengQhdm(String shengQhdm) {
        this.shengQhdm = shengQhdm;
    }

    public String getShengQhmc() {
        return shengQhmc;
    }

    public void setShengQhmc(String shengQhmc) {
        this.shengQhmc = shengQhmc;
    }

    public String getShiQhdm() {
        return shiQhdm;
    }

    public void setShiQhdm(String shiQhdm) {
        this.shiQhdm = shiQhdm;
    }

    public String getShiQhmc() {
        return shiQhmc;
    }

    public void setShiQhmc(String shiQhmc) {
        this.shiQhmc = shiQhmc;
    }

    public String getSmjlj() {
        return smjlj;
    }

    /**
     * Takes one String, so moving data from LeaveInfoEntity's list of the same name means the
     * caller must decide how to turn that list into one value.
     */
    public void setSmjlj(String smjlj) {
        this.smjlj = smjlj;
    }

    public String getSpGzrybh() {
        return spGzrybh;
    }

    public void setSpGzrybh(String spGzrybh) {
        this.spGzrybh = spGzrybh;
    }

    public String getXjsj() {
        return xjsj;
    }

    public void setXjsj(String xjsj) {
        this.xjsj = xjsj;
    }

    public String getWcd() {
        return wcd;
    }

    public void setWcd(String wcd) {
        this.wcd = wcd;
    }

    public String getXjwj() {
        return xjwj;
    }

    public void setXjwj(String xjwj) {
        this.xjwj = xjwj;
    }

    public String getXzQhdm() {
        return xzQhdm;
    }

    public void setXzQhdm(String xzQhdm) {
        this.xzQhdm = xzQhdm;
    }

    public String getXzQhmc() {
        return xzQhmc;
    }

    public void setXzQhmc(String xzQhmc) {
        this.xzQhmc = xzQhmc;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }

    public String getYy() {
        return yy;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getBfqy() {
        return bfqy;
    }

    /**
     * bfqy is set as one String here; nothing splits or parses it into the list form
     * LeaveInfoEntity uses.
     */
    public void setBfqy(String bfqy) {
        this.bfqy = bfqy;
    }
}
