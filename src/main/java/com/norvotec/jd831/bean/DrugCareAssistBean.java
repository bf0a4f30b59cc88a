/*
 * Holds string fields, a list of CodeNameEntity under largeType and a list of nested
 * DaItemVOListBean records, each of which has four string fields. Unlike the device beans, no
 * field here carries a @SerializedName annotation. The accessors only read and store references,
 * with no checks or copies.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class DrugCareAssistBean {


    private String tmBh;
    private String word;
    private String tmContent;
    private String bh;
    private String tmlx;
    private String codeChoice;
    /**
     * largeType and daItemVOList stay null until set; nothing here creates an empty list.
     */
    private List<CodeNameEntity> largeType;

    private List<DaItemVOListBean> daItemVOList;

    public String getTmBh() {
        return tmBh;
    }

    public String getWord() {
        return word;
    }

    public String getTmContent() {
        return tmContent;
    }

    public String getBh() {
        return bh;
    }

    public String getTmlx() {
        return tmlx;
    }

    public String getCodeChoice() {
        return codeChoice;
    }

    public List<CodeNameEntity> getLargeType() {
        return largeType;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<DaItemVOListBean> getDaItemVOList() {
        return daItemVOList;
    }

    public void setTmBh(String tmBh) {
        this.tmBh = tmBh;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setTmContent(String tmContent) {
        this.tmContent = tmContent;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setTmlx(String tmlx) {
        this.tmlx = tmlx;
    }

    public void setCodeChoice(String codeChoice) {
        this.codeChoice = codeChoice;
    }

    public void setLargeType(List<CodeNameEntity> largeType) {
        this.largeType = largeType;
    }

    public void setDaItemVOList(List<DaItemVOListBean> daItemVOList) {
        this.daItemVOList = daItemVOList;
    }

    /**
     * Nested record with four string fields; it holds no link back to the bean that lists it.
     */
    public static class DaItemVOListBean {

        private String daBh;
        private String daContent;
        private String type;
        private String editString;

        public String getDaBh() {
            return daBh;
        }

        public String getDaContent() {
            return daContent;
        }

        public String getType() {
            return type;
        }

        public String getEditString() {
            return editString;
        }

        public void setDaBh(String daBh) {
            this.daBh = daBh;
        }

        public void setDaContent(String daContent) {
            this.daContent = daContent;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Stores the value unchanged; null is accepted like any other value.
         */
        public void setEditString(String editString) {
            this.editString = editString;
        }
    }
}
