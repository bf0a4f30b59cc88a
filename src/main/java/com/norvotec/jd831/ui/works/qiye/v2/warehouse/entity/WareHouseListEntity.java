/*
 * Flat data holder with String fields, one String array, a nested code/name object and a QylxBean
 * taken from YzdQyInfoEntity, each exposed through a bare getter and setter. No method validates,
 * converts or copies anything, so each value is exactly what was set and stays null until then.
 * Gson @SerializedName annotations fix the JSON key of four fields. The rest use their own field
 * names under Gson's default handling, unless a naming policy is configured.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.bean.YzdQyInfoEntity;

public class WareHouseListEntity {

    private String sxtSl;
    private String gbTdh;
    private String mc;
    private String gbXlh;
    /**
     * The annotated key is identical to the field name, so renaming the field still keeps the JSON
     * key kssj; the same holds for jssj, bmds and qylxStr.
     */
    @SerializedName("kssj")
    private String kssj;
    private String stkXlh;
    private String sxtXh;
    private String sfTy;
    private String sxtSfzx;
    @SerializedName("jssj")
    private String jssj;
    private String sxtXlh;
    @SerializedName("bmds")
    private String bmds;
    private String bh;
    private String sxtYzm;

    private String cgySl;
    private String gbBfdz;
    private String kcmcs;
    /**
     * hxpmc is an array while kcmcs is a single String. The array is stored and returned by
     * reference, so a caller that edits its elements changes this object's state.
     */
    private String[] hxpmc;
    private String qylx;
    /**
     * This nested YzdSxtLx is declared inside this class and is a different type from
     * WareHouseDetailEntity.YzdSxtLx, although both hold code and name.
     */
    private YzdSxtLx yzdSxtLx;
    @SerializedName("qylxStr")
    private YzdQyInfoEntity.QylxBean qylxStr;


    /**
     * The six fields from tyrxm to tywj are independent Strings with no checks or defaults; none
     * is derived from another.
     */
    private String tyrxm;
    private String tyrssdw;
    private String tyrlxdh;
    private String tyyy;
    private String tysj;
    private String tywj;


    public String getBh() {
        return bh;
    }

    public String getBmds() {
        return bmds;
    }

    public String getCgySl() {
        return cgySl;
    }

    public String getGbBfdz() {
        return gbBfdz;
    }

    public String getGbTdh() {
        return gbTdh;
    }

    public String getGbXlh() {
        return gbXlh;
    }

    public String[] getHxpmc() {
        return hxpmc;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKcmcs() {
        return kcmcs;
    }

    public String getKssj() {
        return kssj;
    }

    public String getMc() {
        return mc;
    }

    public String getQylx() {
        return qylx;
    }

    /**
     * Returns the stored bean itself, so changes a caller makes to it are seen by this entity.
     */
    public YzdQyInfoEntity.QylxBean getQylxStr() {
        return qylxStr;
    }

    public String getSfTy() {
        return sfTy;
    }

    public String getStkXlh() {
        return stkXlh;
    }

    public String getSxtSfzx() {
        return sxtSfzx;
    }

    public String getSxtSl() {
        return sxtSl;
    }

    public String getSxtXh() {
        return sxtXh;
    }

    public String getSxtXlh() {
        return sxtXlh;
    }

    public String getSxtYzm() {
        return sxtYzm;
    }

    public String getTyrlxdh() {
        return tyrlxdh;
    }

    public String getTyrssdw() {
        return tyrssdw;
    }

    public String getTyrxm() {
        return tyrxm;
    }

    public String getTysj() {
        return tysj;
    }

    public String getTywj() {
        return tywj;
    }

    public String getTyyy() {
        return tyyy;
    }

    public YzdSxtLx getYzdSxtLx() {
        return yzdSxtLx;
    }


    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBmds(String bmds) {
        this.bmds = bmds;
    }

    public void setCgySl(String cgySl) {
        this.cgySl = cgySl;
    }

    public void setGbBfdz(String gbBfdz) {
        this.gbBfdz = gbBfdz;
    }

    public void setGbTdh(String gbTdh) {
        this.gbTdh = gbTdh;
    }

    public void setGbXlh(String gbXlh) {
        this.gbXlh = gbXlh;
    }

    public void setHxpmc(String[] hxpmc) {
        this.hxpmc = hxpmc;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKcmcs(String kcmcs) {
        this.kcmcs = kcmcs;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setQylx(String qylx) {
        this.qylx = qylx;
    }

    public void setQylxStr(YzdQyInfoEntity.QylxBean qylxStr) {
        this.qylxStr = qylxStr;
    }

    public void setSfTy(String sfTy) {
        this.sfTy = sfTy;
    }

    public void setStkXlh(String stkXlh) {
        this.stkXlh = stkXlh;
    }

    public void setSxtSfzx(String sxtSfzx) {
        this.sxtSfzx = sxtSfzx;
    }

    public void setSxtSl(String sxtSl) {
        this.sxtSl = sxtSl;
    }

    public void setSxtXh(String sxtXh) {
        this.sxtXh = sxtXh;
    }

    public void setSxtXlh(String sxtXlh) {
        this.sxtXlh = sxtXlh;
    }

    public void setSxtYzm(String sxtYzm) {
        this.sxtYzm = sxtYzm;
    }

    public void setTyrlxdh(String tyrlxdh) {
        this.tyrlxdh = tyrlxdh;
    }

    public void setTyrssdw(String tyrssdw) {
        this.tyrssdw = tyrssdw;
    }

    public void setTyrxm(String tyrxm) {
        this.tyrxm = tyrxm;
    }

    public void setTysj(String tysj) {
        this.tysj = tysj;
    }

    public void setTywj(String tywj) {
        this.tywj = tywj;
    }

    public void setTyyy(String tyyy) {
        this.tyyy = tyyy;
    }

    public void setYzdSxtLx(YzdSxtLx yzdSxtLx) {
        this.yzdSxtLx = yzdSxtLx;
    }

    /**
     * Holds a code and name pair with bare accessors; both start null.
     */
    public static class YzdSxtLx {

        private String code;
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
}
