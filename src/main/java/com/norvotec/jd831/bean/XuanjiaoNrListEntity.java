/*
 * Holds one list row with String fields, a CodeNameEntity zt, a boolean sfdz and a nested
 * CydzslBean of two counts, all through plain accessors. Fields start null except sfdz, which
 * starts false.
 */
package com.norvotec.jd831.bean;

public class XuanjiaoNrListEntity {

    private String bt;
    /**
     * zt is a CodeNameEntity here, while XuanJiaoListEntity and XuanJiaoInfoEntity keep zt as a
     * String, so the two cannot be copied across directly.
     */
    private CodeNameEntity zt;
    private String zw;
    private String bjsj;
    private String zy;
    private String fm;
    /**
     * Null until set, so check it before calling getDzsl or getCysl on it.
     */
    private CydzslBean cydzsl;
    private String bh;
    /**
     * The boolean getter follows the is-prefix bean convention. Gson reads and writes the field
     * sfdz directly, and a missing key leaves it false.
     */
    private boolean sfdz;
    private String lrsj;
    private String lrrxm;
    private String xzqhdm;
    private String bjrbh;
    private String lrrbh;

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public CodeNameEntity getZt() {
        return zt;
    }

    public void setZt(CodeNameEntity zt) {
        this.zt = zt;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public String getBjsj() {
        return bjsj;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public CydzslBean getCydzsl() {
        return cydzsl;
    }

    public void setCydzsl(CydzslBean cydzsl) {
        this.cydzsl = cydzsl;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public boolean isSfdz() {
        return sfdz;
    }

    public void setSfdz(boolean sfdz) {
        this.sfdz = sfdz;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLrrxm() {
        return lrrxm;
    }

    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public String getBjrbh() {
        return bjrbh;
    }

    public void setBjrbh(String bjrbh) {
        this.bjrbh = bjrbh;
    }

    public String getLrrbh() {
        return lrrbh;
    }

    public void setLrrbh(String lrrbh) {
        this.lrrbh = lrrbh;
    }
    /**
     * Static nested, so it needs no outer instance and Gson can create it on its own. dzsl and
     * cysl are ints that stay 0 when absent.
     */
    public static class CydzslBean {

        private int dzsl;
        private int cysl;

        public int getDzsl() {
            return dzsl;
        }

        public void setDzsl(int dzsl) {
            this.dzsl = dzsl;
        }

        public int getCysl() {
            return cysl;
        }

        public void setCysl(int cysl) {
            this.cysl = cysl;
        }
    }
}
