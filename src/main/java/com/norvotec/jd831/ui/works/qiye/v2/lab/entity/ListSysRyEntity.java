/*
 * Describes one record of strings with two child lists of FjList and QyList entries, mapped field
 * by field with Gson and also Serializable for Java serialization. The record and both nested
 * classes carry no logic: getters return what setters stored, and lists are kept by reference.
 * QyList is also the element type of RegionEventEntity's list.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSysRyEntity implements Serializable {

    private String bh;
    private List<FjList> fjList;
    private List<QyList> qyList;
    /**
     * The explicit Gson key equals the field name, so the JSON key stays sfdj even if the field is
     * renamed.
     */
    @SerializedName("sfdj")
    private String sfdj;
    private String sfz;
    private String sysBh;
    private String xm;

    public String getBh() {
        return bh;
    }

    public List<FjList> getFjList() {
        return fjList;
    }

    public List<QyList> getQyList() {
        return qyList;
    }

    public String getSfdj() {
        return sfdj;
    }

    public String getSfz() {
        return sfz;
    }

    public String getSysBh() {
        return sysBh;
    }

    public String getXm() {
        return xm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setFjList(List<FjList> fjList) {
        this.fjList = fjList;
    }

    public void setQyList(List<QyList> qyList) {
        this.qyList = qyList;
    }

    public void setSfdj(String sfdj) {
        this.sfdj = sfdj;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public void setSysBh(String sysBh) {
        this.sysBh = sysBh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public static class QyList implements Serializable {
        private String bh;
        private String mc;
        /**
         * Gson names keys after fields, so this key is isChoice, while the accessors isChoice and
         * setChoice follow the JavaBean boolean pattern for a property called choice. The
         * annotation pins the JSON key to isChoice whatever happens to the field or accessor
         * names.
         */
        @SerializedName("isChoice")
        private boolean isChoice;

        public String getBh() {
            return bh;
        }

        public String getMc() {
            return mc;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }

    /**
     * Seven string fields, all null until set. PhotoInfo in SubmitLabPersonData shares mc, lj, hz
     * and dx with it, but the two types are unrelated, so values move between them only by copying
     * each field.
     */
    public static class FjList implements Serializable {
        private String bh;
        private String dx;
        private String hz;
        private String lj;
        private String lrrbh;
        private String lx;
        private String mc;

        public String getBh() {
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

        public String getLrrbh() {
            return lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public String getMc() {
            return mc;
        }

        public void setBh(String bh) {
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

        public void setLrrbh(String lrrbh) {
            this.lrrbh = lrrbh;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
