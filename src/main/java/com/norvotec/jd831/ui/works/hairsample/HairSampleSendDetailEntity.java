/*
 * Gson-mapped holder for a send-detail response, with no setters, so values come only from
 * deserialization and are read through getters. Each field accepts its main JSON key plus the
 * listed case or underscore variants. The ybList entries are parsed into the nested SampleSendInfo
 * type.
 */
package com.norvotec.jd831.ui.works.hairsample;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.bean.OssFileEntity;

import java.util.List;

public class HairSampleSendDetailEntity {
    /**
     * When reading, Gson matches the value name or any alternate. If one JSON object carries
     * several of these variants, the last one read sets the field.
     */
    @SerializedName(value = "bz", alternate = "BZ")
    private String bz;
    @SerializedName(value = "kddh", alternate = {"kdDh", "KDDH"})
    private String kddh;
    /**
     * Both OssFileEntity list fields stay null, not empty, when their key is absent, so callers
     * must null-check before iterating.
     */
    @SerializedName(value = "kdzp", alternate = {"kdZp", "KDZP"})
    private List<OssFileEntity> kdzp;
    @SerializedName(value = "sdzm", alternate = {"sdZm", "SDZM"})
    private List<OssFileEntity> sdzm;
    @SerializedName(value = "syDz", alternate = {"sydz", "sy_dz", "SYDZ"})
    private String syDz;
    @SerializedName(value = "syRdh", alternate = {"syrdh", "sy_rdh", "SYRDH"})
    private String syRdh;
    @SerializedName(value = "syRxm", alternate = {"syrxm", "sy_rxm", "SYRXM"})
    private String syRxm;
    @SerializedName(value = "syfs", alternate = {"syFs", "SYFS"})
    private String syfs;
    @SerializedName(value = "syfsMc", alternate = {"syfsmc", "syFsMc", "SYFSMC"})
    private String syfsMc;
    @SerializedName(value = "syrmc", alternate = {"syrMc", "SYRMC"})
    private String syrmc;
    @SerializedName(value = "sysj", alternate = {"sySj", "SYSJ"})
    private String sysj;
    @SerializedName(value = "syzt", alternate = {"syZt", "SYZT"})
    private String syzt;
    @SerializedName(value = "ybList", alternate = {"yblist", "yb_list", "YBLIST"})
    private List<SampleSendInfo> ybList;

    public String getBz() {
        return bz;
    }

    public String getKddh() {
        return kddh;
    }

    public List<OssFileEntity> getKdzp() {
        return kdzp;
    }

    public List<OssFileEntity> getSdzm() {
        return sdzm;
    }

    public String getSyDz() {
        return syDz;
    }

    public String getSyRdh() {
        return syRdh;
    }

    public String getSyRxm() {
        return syRxm;
    }

    public String getSyfs() {
        return syfs;
    }

    public String getSyfsMc() {
        return syfsMc;
    }

    public String getSyrmc() {
        return syrmc;
    }

    public String getSysj() {
        return sysj;
    }

    public String getSyzt() {
        return syzt;
    }

    public List<SampleSendInfo> getYbList() {
        return ybList;
    }


    /**
     * Element type of ybList. All three fields are filled from JSON, but only ybbh has a getter
     * outside this class.
     */
    public static class SampleSendInfo {
        @SerializedName(value = "xm", alternate = "XM")
        private String xm;
        @SerializedName(value = "ybbh", alternate = {"ybBh", "YBBH"})
        private String ybbh;
        /**
         * The sfzhm and zjhm key families both land in this one field, so either JSON name fills
         * it.
         */
        @SerializedName(value = "zjhm", alternate = {"sfzhm", "zjHm", "SFZHM", "ZJHM"})
        private String zjhm;

        public String getYbbh() {
            return ybbh;
        }
    }

}
