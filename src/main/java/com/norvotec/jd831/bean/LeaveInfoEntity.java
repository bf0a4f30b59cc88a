/*
 * Holds the details of one leave record as mutable fields, each with a getter and a setter, plus a
 * nested QjXjBean reached through qjXj. Every setter assigns its argument directly and every
 * getter returns the stored field. Nothing is validated, defaulted or copied, and a null passed in
 * comes back as null. Apart from QjXjBean.zt, scalar values are kept as Strings, so whatever
 * format a caller supplies passes through unchanged.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 请假详情-----实体类
 */
public class LeaveInfoEntity implements Serializable {

    /**
     * Java serialization writes every non-transient field. An instance therefore serializes only
     * if the objects in qjXj and scLx, the three list objects and their elements are all
     * serializable too. No serialVersionUID is declared, so the JVM derives one from the class
     * shape, and adding, removing or retyping a field makes earlier serialized copies fail to
     * read.
     */
    private String approval;
    private String bh;
    private String brlxdh;
    private String bz;
    private String dbrdh;
    private String dbrxm;
    private String gzrybh;
    private String gzryxm;
    private String jrlxdh;
    private String jssj;
    private String kssj;
    /**
     * Stays null until setQjXj is called, so a chain such as getQjXj().getZt() needs a null check
     * first.
     */
    private QjXjBean qjXj;
    /**
     * The four code and name pairs (shengQhdm/shengQhmc, shiQhdm/shiQhmc, quQhdm/quQhmc,
     * xzQhdm/xzQhmc) are set one field at a time. Nothing ties a code to its name, so updating one
     * without the other leaves them out of step.
     */
    private String quQhdm;
    private String quQhmc;
    /**
     * scLx is an object, not a String like the fields around it, and stays null until set.
     */
    private CodeNameEntity scLx;
    private String sfz;
    private String shengQhdm;
    private String shengQhmc;
    private String shiQhdm;
    private String shiQhmc;
    private String spGzrybh;
    private String spdw;
    private String sprxm;
    private String sqsj;
    private String xjsj;
    private String xyrbh;
    private String xyrxm;
    private String xzQhdm;
    private String xzQhmc;
    private String yjztbh;
    private String yjztmc;
    private String yy;

    /**
     * bfqy, smjlj and xjwj share names with String fields in LeaveListEntity but are lists here,
     * so values can't be copied between the two classes without a conversion step.
     */
    private List<BfqyBean> bfqy;
    private List<SendFileEntity> smjlj;
    private List<SendFileEntity> xjwj;

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * entity; it is null if the list was never set. getSmjlj and getXjwj behave the same way.
     */
    public List<BfqyBean> getBfqy() {
        return bfqy;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     */
    public void setBfqy(List<BfqyBean> bfqy) {
        this.bfqy = bfqy;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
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

    public String getJrlxdh() {
        return jrlxdh;
    }

    public void setJrlxdh(String jrlxdh) {
        this.jrlxdh = jrlxdh;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public QjXjBean getQjXj() {
        return qjXj;
    }

    public void setQjXj(QjXjBean qjXj) {
        this.qjXj = qjXj;
    }

    public String getQuQhdm() {
        return quQhdm;
    }

    public void setQuQhdm(String quQhdm) {
        this.quQhdm = quQhdm;
    }

    public String getQuQhmc() {
        return quQhmc;
    }

    public void setQuQhmc(String quQhmc) {
        this.quQhmc = quQhmc;
    }

    public CodeNameEntity getScLx() {
        return scLx;
    }

    public void setScLx(CodeNameEntity scLx) {
        this.scLx = scLx;
    }

    public String getSfz() {
        return sfz;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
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

    public List<SendFileEntity> getSmjlj() {
        return smjlj;
    }

    public void setSmjlj(List<SendFileEntity> smjlj) {
        this.smjlj = smjlj;
    }

    public String getSpGzrybh() {
        return spGzrybh;
    }

    public void setSpGzrybh(String spGzrybh) {
        this.spGzrybh = spGzrybh;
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

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getXjsj() {
        return xjsj;
    }

    public void setXjsj(String xjsj) {
        this.xjsj = xjsj;
    }

    public List<SendFileEntity> getXjwj() {
        return xjwj;
    }

    public void setXjwj(List<SendFileEntity> xjwj) {
        this.xjwj = xjwj;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public void setXyrbh(String xyrbh) {
        this.xyrbh = xyrbh;
    }

    public String getXyrxm() {
        return xyrxm;
    }

    public void setXyrxm(String xyrxm) {
        this.xyrxm = xyrxm;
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

    public String getYjztmc() {
        return yjztmc;
    }

    public void setYjztmc(String yjztmc) {
        this.yjztmc = yjztmc;
    }

    public String getYy() {
        return yy;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }


    /**
     * As a static nested class it can be created without an outer LeaveInfoEntity and holds no
     * reference back to one. Its Serializable marker lets it be written as part of a serialized
     * LeaveInfoEntity.
     */
    public static class QjXjBean implements Serializable {

        private String bh;
        private String ejzt;
        private String qjBh;
        private String qrrXm;
        private String tstgBh;
        private String wcSj;
        private String wfXjYy;
        /**
         * zt is a primitive int, so it reads as 0 when never set, and a JSON mapper such as Gson
         * leaves it at 0 when the key is missing. Callers can't tell an absent value from a real
         * 0.
         */
        private int zt;

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public String getEjzt() {
            return ejzt;
        }

        public void setEjzt(String ejzt) {
            this.ejzt = ejzt;
        }

        public String getQjBh() {
            return qjBh;
        }

        public void setQjBh(String qjBh) {
            this.qjBh = qjBh;
        }

        public String getQrrXm() {
            return qrrXm;
        }

        public void setQrrXm(String qrrXm) {
            this.qrrXm = qrrXm;
        }

        public String getTstgBh() {
            return tstgBh;
        }

        public void setTstgBh(String tstgBh) {
            this.tstgBh = tstgBh;
        }

        public String getWcSj() {
            return wcSj;
        }

        public void setWcSj(String wcSj) {
            this.wcSj = wcSj;
        }

        public String getWfXjYy() {
            return wfXjYy;
        }

        public void setWfXjYy(String wfXjYy) {
            this.wfXjYy = wfXjYy;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }
    }

}
