/*
 * Gson-bound item holding an id, a pcxm string, two int flags and a list of PcnrVOSBean entries.
 * Each entry also carries two booleans that can be set after parsing. The int flags read 0 when
 * their key is missing or null, and non-numeric text there fails the whole parse. Neither class
 * implements Serializable.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PlaceTypeXmEntity {
    /**
     * id
     */
    private String id;
    /**
     * 普查内容
     */
    private List<PcnrVOSBean> pcnrVOS;
    /**
     * 普查项目
     */
    private String pcxm;
    /**
     * 是否对象
     */
    private int sfdx;
    /**
     * 是否有效
     */
    private int sfyx;

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, so toggling isChoice or selected on an element changes the element
     * this entity holds.
     */
    public List<PcnrVOSBean> getPcnrVOS() {
        return pcnrVOS;
    }

    public String getPcxm() {
        return pcxm;
    }

    public int getSfdx() {
        return sfdx;
    }

    public int getSfyx() {
        return sfyx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPcnrVOS(List<PcnrVOSBean> pcnrVOS) {
        this.pcnrVOS = pcnrVOS;
    }

    public void setPcxm(String pcxm) {
        this.pcxm = pcxm;
    }

    public void setSfdx(int sfdx) {
        this.sfdx = sfdx;
    }

    public void setSfyx(int sfyx) {
        this.sfyx = sfyx;
    }

    public static class PcnrVOSBean {
        /**
         * id
         */
        private String id;
        /**
         * ID关联String
         */
        private String editString;
        /**
         * 普查内容
         */
        private String pcnr;
        /**
         * Binds to the key "sftx" by its Java name and stays null when that key is absent.
         */
        private String sftx;
        /**
         * 场所图片
         */
        private String cztp;

        /**
         * Gson also reads and writes this field under the key "isChoice", because it is not
         * transient. It starts false when the JSON lacks that key.
         */
        private boolean isChoice;
        /**
         * Included in Gson input and output under "selected", in the same way, and false by
         * default.
         */
        private boolean selected;

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getEditString() {
            return editString;
        }

        public String getPcnr() {
            return pcnr;
        }

        public String getSftx() {
            return sftx;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEditString(String editString) {
            this.editString = editString;
        }

        public void setPcnr(String pcnr) {
            this.pcnr = pcnr;
        }

        public void setSftx(String sftx) {
            this.sftx = sftx;
        }

        public String getCztp() {
            return cztp;
        }

        public void setCztp(String cztp) {
            this.cztp = cztp;
        }
    }
}
