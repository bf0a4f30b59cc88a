/*
 * A record made of thirteen strings, ten int codes and one nested CyjlBean. CyjlBean is a static
 * nested class holding twenty string fields and three SendFileEntity lists. All values pass
 * through plain getters and setters with no checks or copies. The outer object holds at most one
 * CyjlBean reference, which stays null until set or deserialized. The Gson SerializedName import
 * is used only inside CyjlBean, where three annotations repeat their field names.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JdhdInfoEntity {

    private String bh;
    /**
     * Six fields ending in Sj (bmJsSj, bmKsSj, cyJsSj, cyKsSj, jsSj and ksSj) are stored as raw
     * Strings. The class parses none of them and checks no ordering between them, so any
     * comparison requires parsing by the caller.
     */
    private String bmJsSj;
    private String bmKsSj;
    private String cyJsSj;
    private String cyKsSj;
    /**
     * A single nested participation record rather than a list. It is null until setCyjl runs or a
     * mapper fills it, so callers must null-check before reading its fields.
     */
    private CyjlBean cyjl;
    /**
     * The coordinates are strings, so they must be parsed before any map or distance calculation.
     * An empty or malformed value makes Double.parseDouble throw.
     */
    private String dzLat;
    private String dzLon;
    private String dzXx;
    private String hdJj;
    /**
     * hdLx and hdZt are int codes with no constants defined here. A missing value reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int hdLx;
    private String hdMc;
    private String hdXq;
    private int hdZt;
    private String jsSj;
    private String ksSj;
    /**
     * The eight sf fields are ints, not booleans, so any integer passes through unchanged, not
     * just 0 or 1. Code that treats them as flags must decide what nonzero values mean, and an
     * unset one reads 0.
     */
    private int sfBm;
    private int sfCy;
    private int sfCySh;
    private int sfCySm;
    private int sfCySp;
    private int sfCyTp;
    private int sfCyWj;
    private int sfCyXm;

    public String getBh() {
        return bh;
    }

    public String getBmJsSj() {
        return bmJsSj;
    }

    public String getBmKsSj() {
        return bmKsSj;
    }

    public String getCyJsSj() {
        return cyJsSj;
    }

    public String getCyKsSj() {
        return cyKsSj;
    }

    public CyjlBean getCyjl() {
        return cyjl;
    }

    public String getDzLat() {
        return dzLat;
    }

    public String getDzLon() {
        return dzLon;
    }

    public String getDzXx() {
        return dzXx;
    }

    public String getHdJj() {
        return hdJj;
    }

    public int getHdLx() {
        return hdLx;
    }

    public String getHdMc() {
        return hdMc;
    }

    public String getHdXq() {
        return hdXq;
    }

    public int getHdZt() {
        return hdZt;
    }

    public String getJsSj() {
        return jsSj;
    }

    public String getKsSj() {
        return ksSj;
    }

    public int getSfBm() {
        return sfBm;
    }

    public int getSfCy() {
        return sfCy;
    }

    public int getSfCySh() {
        return sfCySh;
    }

    public int getSfCySm() {
        return sfCySm;
    }

    public int getSfCySp() {
        return sfCySp;
    }

    public int getSfCyTp() {
        return sfCyTp;
    }

    public int getSfCyWj() {
        return sfCyWj;
    }

    public int getSfCyXm() {
        return sfCyXm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBmJsSj(String bmJsSj) {
        this.bmJsSj = bmJsSj;
    }

    public void setBmKsSj(String bmKsSj) {
        this.bmKsSj = bmKsSj;
    }

    public void setCyJsSj(String cyJsSj) {
        this.cyJsSj = cyJsSj;
    }

    public void setCyKsSj(String cyKsSj) {
        this.cyKsSj = cyKsSj;
    }

    /**
     * Stores the given reference itself, so later changes made through that CyjlBean also show up
     * when it is read back through getCyjl.
     */
    public void setCyjl(CyjlBean cyjl) {
        this.cyjl = cyjl;
    }

    public void setDzLat(String dzLat) {
        this.dzLat = dzLat;
    }

    public void setDzLon(String dzLon) {
        this.dzLon = dzLon;
    }

    public void setDzXx(String dzXx) {
        this.dzXx = dzXx;
    }

    public void setHdJj(String hdJj) {
        this.hdJj = hdJj;
    }

    public void setHdLx(int hdLx) {
        this.hdLx = hdLx;
    }

    public void setHdMc(String hdMc) {
        this.hdMc = hdMc;
    }

    public void setHdXq(String hdXq) {
        this.hdXq = hdXq;
    }

    public void setHdZt(int hdZt) {
        this.hdZt = hdZt;
    }

    public void setJsSj(String jsSj) {
        this.jsSj = jsSj;
    }

    public void setKsSj(String ksSj) {
        this.ksSj = ksSj;
    }

    public void setSfBm(int sfBm) {
        this.sfBm = sfBm;
    }

    public void setSfCy(int sfCy) {
        this.sfCy = sfCy;
    }

    public void setSfCySh(int sfCySh) {
        this.sfCySh = sfCySh;
    }

    public void setSfCySm(int sfCySm) {
        this.sfCySm = sfCySm;
    }

    public void setSfCySp(int sfCySp) {
        this.sfCySp = sfCySp;
    }

    public void setSfCyTp(int sfCyTp) {
        this.sfCyTp = sfCyTp;
    }

    public void setSfCyWj(int sfCyWj) {
        this.sfCyWj = sfCyWj;
    }

    public void setSfCyXm(int sfCyXm) {
        this.sfCyXm = sfCyXm;
    }

    /**
     * Being static, it can be built without a JdhdInfoEntity instance, which lets Gson and other
     * code create it on its own. Its string fields default to null, and its three file lists are
     * not initialized.
     */
    public static class CyjlBean {
        /**
         * The annotation repeats the field name, so renaming the Java field keeps the JSON key
         * age. The value is a String, so arithmetic on it needs parsing first.
         */
        @SerializedName("age")
        private String age;
        private String approval;
        private String bh;
        private String bjrbh;
        private String bjsj;
        private String df;
        private String hdbh;
        private String lrrbh;
        private String lrrxm;
        private String lrsj;
        private String openid;
        private String pm;
        private String shyj;
        private String sjLy;
        private String sjhm;
        private String sm;
        /**
         * sp, wj and zp are separate SendFileEntity lists that start null. Their setters keep the
         * caller's list reference rather than a copy.
         */
        private List<SendFileEntity> sp;
        private List<SendFileEntity> wj;
        /**
         * As with age, the annotation pins the JSON key to xb, so the Java field can be renamed
         * without changing the wire format.
         */
        @SerializedName("xb")
        private String xb;
        private String xm;
        private String yhid;
        private List<SendFileEntity> zp;
        /**
         * Pins the JSON key to zy in the same way, independent of the Java field name.
         */
        @SerializedName("zy")
        private String zy;

        public String getAge() {
            return age;
        }

        public String getApproval() {
            return approval;
        }

        public String getBh() {
            return bh;
        }

        public String getBjrbh() {
            return bjrbh;
        }

        public String getBjsj() {
            return bjsj;
        }

        public String getDf() {
            return df;
        }

        public String getHdbh() {
            return hdbh;
        }

        public String getLrrbh() {
            return lrrbh;
        }

        public String getLrrxm() {
            return lrrxm;
        }

        public String getLrsj() {
            return lrsj;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPm() {
            return pm;
        }

        public String getShyj() {
            return shyj;
        }

        public String getSjLy() {
            return sjLy;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getSm() {
            return sm;
        }

        public List<SendFileEntity> getSp() {
            return sp;
        }

        public List<SendFileEntity> getWj() {
            return wj;
        }

        public String getXb() {
            return xb;
        }

        public String getXm() {
            return xm;
        }

        public String getYhid() {
            return yhid;
        }

        public List<SendFileEntity> getZp() {
            return zp;
        }

        public String getZy() {
            return zy;
        }

        public void setAge(String age) {
            this.age = age;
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

        public void setBjsj(String bjsj) {
            this.bjsj = bjsj;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setHdbh(String hdbh) {
            this.hdbh = hdbh;
        }

        public void setLrrbh(String lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLrrxm(String lrrxm) {
            this.lrrxm = lrrxm;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public void setShyj(String shyj) {
            this.shyj = shyj;
        }

        public void setSjLy(String sjLy) {
            this.sjLy = sjLy;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setSm(String sm) {
            this.sm = sm;
        }

        /**
         * Keeps the passed list itself, so later additions made by the caller also appear through
         * getSp.
         */
        public void setSp(List<SendFileEntity> sp) {
            this.sp = sp;
        }

        public void setWj(List<SendFileEntity> wj) {
            this.wj = wj;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public void setZp(List<SendFileEntity> zp) {
            this.zp = zp;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }
    }
}
