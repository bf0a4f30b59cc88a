/*
 * Serializable data holder of four String fields and one nested Kcdw code/name object, with bare
 * getters and setters and no defaults.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity;

import java.io.Serializable;

public class WareHouseInventoryEntity implements Serializable {

    private String bh;
    private String ckbh;
    private String hxpmc;
    private String kcsl;
    /**
     * Kcdw must itself be Serializable because it is a field of this Serializable class. Otherwise
     * Java serialization of the outer object would throw NotSerializableException.
     */
    private Kcdw kcdw;

    public String getBh() {
        return bh;
    }

    public String getCkbh() {
        return ckbh;
    }

    public String getHxpmc() {
        return hxpmc;
    }

    public Kcdw getKcdw() {
        return kcdw;
    }

    public String getKcsl() {
        return kcsl;
    }


    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCkbh(String ckbh) {
        this.ckbh = ckbh;
    }

    public void setHxpmc(String hxpmc) {
        this.hxpmc = hxpmc;
    }

    public void setKcdw(Kcdw kcdw) {
        this.kcdw = kcdw;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public static class Kcdw implements Serializable {

        private String code;
        private String name;


        /**
         * This is the only constructor, so there is no no-argument constructor, and any code
         * creating a Kcdw must pass both code and name, either of which may be null.
         */
        public Kcdw(String code, String name) {
            this.code = code;
            this.name = name;
        }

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
