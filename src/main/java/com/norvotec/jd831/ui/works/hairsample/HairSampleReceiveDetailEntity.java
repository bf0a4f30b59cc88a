/*
 * Gson model for the saved receive detail that the activity shows in read-only mode. Each field
 * also accepts alternate key spellings, so camelCase, lowercase and uppercase JSON keys fill the
 * same field. The nested SampleInfo holds per-sample data, of which the activity reads only ybbh.
 */
package com.norvotec.jd831.ui.works.hairsample;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.bean.OssFileEntity;

import java.util.List;

public class HairSampleReceiveDetailEntity {
    @SerializedName(value = "shyzt", alternate = {"shYzt", "SHYZT"})
    private String shyzt;
    @SerializedName(value = "syrmc", alternate = {"syrMc", "SYRMC"})
    private String syrmc;
    @SerializedName(value = "sysj", alternate = {"sySj", "SYSJ"})
    private String sysj;
    @SerializedName(value = "syybzp", alternate = {"syYbzp", "SYYBZP"})
    private List<OssFileEntity> syybzp;
    /**
     * The four alternates cover the different casings and the underscore form of the list key.
     */
    @SerializedName(value = "ybList", alternate = {"yblist", "yb_list", "YBLIST"})
    private List<SampleInfo> ybList;

    public String getShyzt() {
        return shyzt;
    }

    public String getSyrmc() {
        return syrmc;
    }

    public String getSysj() {
        return sysj;
    }

    public List<OssFileEntity> getSyybzp() {
        return syybzp;
    }

    public List<SampleInfo> getYbList() {
        return ybList;
    }

    public static class SampleInfo {
        @SerializedName(value = "ybbh", alternate = {"ybBh", "YBBH"})
        private String ybbh;
        @SerializedName(value = "xm", alternate = {"XM"})
        private String xm;
        /**
         * Both the zjhm and sfzhm key families fill this single field.
         */
        @SerializedName(value = "zjhm", alternate = {"sfzhm", "zjHm", "SFZHM", "ZJHM"})
        private String zjhm;

        public String getXm() {
            return xm;
        }

        public String getYbbh() {
            return ybbh;
        }

        public String getZjhm() {
            return zjhm;
        }
    }
}
