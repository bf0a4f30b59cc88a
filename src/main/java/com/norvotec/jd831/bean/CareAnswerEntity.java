/*
 * Mutable, non-serializable bean pairing bh, tmContent and zbCode with a list of nested
 * DaItemVOListBean entries and a boolean isChoice flag. Each nested entry holds four strings:
 * daBh, daContent, editString and type. All of them are reached through plain accessors.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class CareAnswerEntity {

    private String bh;
    private String tmContent;
    private String zbCode;
    private List<DaItemVOListBean> daItemVOList;
    /**
     * Defaults to false. The accessors are isChoice() and setChoice(boolean), so JavaBeans
     * introspection reports the property as choice, not isChoice, and any tool keyed on property
     * names must use choice.
     */
    private boolean isChoice;

    public String getBh() {
        return bh;
    }

    public List<DaItemVOListBean> getDaItemVOList() {
        return daItemVOList;
    }

    public String getTmContent() {
        return tmContent;
    }

    public String getZbCode() {
        return zbCode;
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

    public void setDaItemVOList(List<DaItemVOListBean> daItemVOList) {
        this.daItemVOList = daItemVOList;
    }

    public void setTmContent(String tmContent) {
        this.tmContent = tmContent;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    /**
     * Static nested class, so entries can be created and filled without an outer CareAnswerEntity.
     */
    public static class DaItemVOListBean {

        private String daBh;
        private String daContent;
        private String editString;
        private String type;

        public String getDaBh() {
            return daBh;
        }

        public String getDaContent() {
            return daContent;
        }

        public String getEditString() {
            return editString;
        }

        public String getType() {
            return type;
        }

        public void setDaBh(String daBh) {
            this.daBh = daBh;
        }

        public void setDaContent(String daContent) {
            this.daContent = daContent;
        }

        public void setEditString(String editString) {
            this.editString = editString;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
