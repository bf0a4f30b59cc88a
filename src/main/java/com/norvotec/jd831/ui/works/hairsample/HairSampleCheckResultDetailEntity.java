/*
 * Holds the check-result detail read by Gson from the server response. Each field's SerializedName
 * lists alternate keys, so the field is filled whichever spelling or case the response uses. Only
 * the header texts and jcXmList are read through getters; xm and zjhm have none. The activity
 * turns each list element into one editable row.
 */
package com.norvotec.jd831.ui.works.hairsample;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HairSampleCheckResultDetailEntity {
    @SerializedName(value = "xm", alternate = {"XM"})
    private String xm;
    @SerializedName(value = "cysj", alternate = {"cySj", "CYSJ"})
    private String cysj;
    @SerializedName(value = "cyRmc", alternate = {"cyrmc", "cy_rmc", "CYRMC"})
    private String cyRmc;
    @SerializedName(value = "zjhm", alternate = {"sfzhm", "zjHm", "SFZHM", "ZJHM"})
    private String zjhm;
    @SerializedName(value = "ybbh", alternate = {"ybBh", "YBBH"})
    private String ybbh;
    @SerializedName(value = "jcXmList", alternate = {"jcxmList", "jc_xm_list", "JCXMLIST"})
    private List<CheckResultItem> jcXmList;

    public String getCyRmc() {
        return cyRmc;
    }

    public String getCysj() {
        return cysj;
    }

    public List<CheckResultItem> getJcXmList() {
        return jcXmList;
    }

    public String getYbbh() {
        return ybbh;
    }

    /**
     * One saved test row. The activity reads the project, comparison symbol, value, result name
     * and handling result through getters; jcDw, jcrmc and jcsj are parsed but have no getters.
     */
    public static class CheckResultItem {
        @SerializedName(value = "jcxm", alternate = {"jcXm", "JCXM"})
        private String jcxm;
        @SerializedName(value = "jcBjf", alternate = {"jcbjf", "jc_bjf", "JCBJF"})
        private String jcBjf;
        /**
         * Held as text even though submit sends a number, so it can be put straight into the value
         * field.
         */
        @SerializedName(value = "jcSz", alternate = {"jcsz", "jc_sz", "JCSZ"})
        private String jcSz;
        @SerializedName(value = "jcDw", alternate = {"jcdw", "jc_dw", "JCDW"})
        private String jcDw;
        @SerializedName(value = "jcjgMc", alternate = {"jcjgmc", "jcJgMc", "JCJGMC"})
        private String jcjgMc;
        @SerializedName(value = "cljg", alternate = {"CLJG"})
        private String cljg;
        @SerializedName(value = "jcrmc", alternate = {"jcrMc", "JCRMC"})
        private String jcrmc;
        @SerializedName(value = "jcsj", alternate = {"jcSj", "JCSJ"})
        private String jcsj;

        public String getCljg() {
            return cljg;
        }

        public String getJcBjf() {
            return jcBjf;
        }

        public String getJcSz() {
            return jcSz;
        }

        public String getJcjgMc() {
            return jcjgMc;
        }

        public String getJcxm() {
            return jcxm;
        }
    }
}
