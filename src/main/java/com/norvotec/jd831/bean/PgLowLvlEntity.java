/*
 * Serializable holder of a name plus a list of SubItemListBean rows, each row mixing Strings, one
 * boolean and one int. SubItemListBean is a static nested class, so rows are created and
 * serialized without an enclosing PgLowLvlEntity instance.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PgLowLvlEntity implements Serializable {

    private String subItemName;
    /**
     * For Java serialization, the list object and every row in it must be serializable.
     * SubItemListBean is, so only the list's own class matters.
     */
    private List<SubItemListBean> subItemList;

    public String getSubItemName() {
        return subItemName;
    }

    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }

    public List<SubItemListBean> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<SubItemListBean> subItemList) {
        this.subItemList = subItemList;
    }

    public static class SubItemListBean implements Serializable {

        private String choiceSFtg;
        /**
         * The field is named isChoice, but its accessors are isChoice() and setChoice(). JavaBeans
         * introspection therefore reports a property called choice, while anything that reads
         * fields directly sees isChoice.
         */
        private boolean isChoice;
        private String lx;
        private String mc;
        /**
         * sfTg is a primitive int, so a row that never has it set holds 0 rather than null, unlike
         * the String choiceSFtg beside it.
         */
        private int sfTg;
        private String zddmDm;

        public String getChoiceSFtg() {
            return choiceSFtg;
        }

        public void setChoiceSFtg(String choiceSFtg) {
            this.choiceSFtg = choiceSFtg;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public int getSfTg() {
            return sfTg;
        }

        public void setSfTg(int sfTg) {
            this.sfTg = sfTg;
        }

        public String getZddmDm() {
            return zddmDm;
        }

        public void setZddmDm(String zddmDm) {
            this.zddmDm = zddmDm;
        }
    }
}
