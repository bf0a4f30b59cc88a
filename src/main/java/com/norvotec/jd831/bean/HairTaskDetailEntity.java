/*
 * Carries one task's detail text, filled by Gson from JSON whose keys may arrive in several
 * spellings: each field accepts its value name or any listed alternate, and only the value name is
 * written back when serializing.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 毛发任务详情
 */
public class HairTaskDetailEntity implements Serializable {

    /**
     * If the JSON holds more than one of these spellings, say both syDz and SYDZ, the key read
     * last overwrites the earlier one.
     */
    @SerializedName(value = "syDz", alternate = {"sydz", "sy_dz", "SYDZ"})
    private String syDz;

    @SerializedName(value = "syQx", alternate = {"syqx", "sy_qx", "SYQX"})
    private String syQx;

    @SerializedName(value = "syRdh", alternate = {"syrdh", "sy_rdh", "SYRDH"})
    private String syRdh;

    @SerializedName(value = "syRxm", alternate = {"syrxm", "sy_rxm", "SYRXM"})
    private String syRxm;

    @SerializedName(value = "sySheng", alternate = {"sysheng", "sy_sheng", "SYSHENG"})
    private String sySheng;

    @SerializedName(value = "syShi", alternate = {"syshi", "sy_shi", "SYSHI"})
    private String syShi;

    @SerializedName(value = "sySq", alternate = {"sysq", "sy_sq", "SYSQ"})
    private String sySq;

    @SerializedName(value = "syXz", alternate = {"syxz", "sy_xz", "SYXZ"})
    private String syXz;

    @SerializedName(value = "syXzqhMc", alternate = {"syxzqhMc", "syxzqhmc", "sy_xzqh_mc", "SYXZQHMC"})
    private String syXzqhMc;

    /**
     * There are no setters, so fields get values only by reflection or Java deserialization; a key
     * absent from the JSON leaves null.
     */
    public String getSyDz() {
        return syDz;
    }

    public String getSyQx() {
        return syQx;
    }

    public String getSyRdh() {
        return syRdh;
    }

    public String getSyRxm() {
        return syRxm;
    }

    public String getSySheng() {
        return sySheng;
    }

    public String getSyShi() {
        return syShi;
    }

    public String getSySq() {
        return sySq;
    }

    public String getSyXz() {
        return syXz;
    }

    public String getSyXzqhMc() {
        return syXzqhMc;
    }
}
