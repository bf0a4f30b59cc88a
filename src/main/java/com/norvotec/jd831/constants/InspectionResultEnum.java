/*
 * Three comparison outcomes, each holding three strings: mc, a zddm shared by all three, and a
 * short dm. Lookups map dm or mc back to a constant and throw IllegalArgumentException on no
 * match. getAllMcValues lists the mc strings in declaration order.
 */
package com.norvotec.jd831.constants;

import java.util.ArrayList;

/**
 * 比对结果
 */
public enum InspectionResultEnum {
    NORMAL("正常", "sdpc_pcjg", "zc"),
    SUSPICIOUS("可疑", "sdpc_pcjg", "ky"),
    DRUG_RELATED("涉毒", "sdpc_pcjg", "sd");

    private final String mc;
    private final String zddm;
    private final String dm;

    InspectionResultEnum(String mc, String zddm, String dm) {
        this.mc = mc;
        this.zddm = zddm;
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public String getZddm() {
        return zddm;
    }

    public String getDm() {
        return dm;
    }

    public static InspectionResultEnum getByDm(String dm) {
        for (InspectionResultEnum result : values()) {
            // The stored dm is the receiver, so a null argument fails to match and ends in the
            // exception rather than a NullPointerException. Matching is case-sensitive, so "ZC" is
            // rejected.
            if (result.getDm().equals(dm)) {
                return result;
            }
        }
        throw new IllegalArgumentException("No enum constant with dm: " + dm);
    }

    public static InspectionResultEnum getByMc(String mc) {
        for (InspectionResultEnum result : values()) {
            if (result.getMc().equals(mc)) {
                return result;
            }
        }
        throw new IllegalArgumentException("No enum constant with mc: " + mc);
    }


    public  static ArrayList<String> getAllMcValues() {
        InspectionResultEnum[] results = InspectionResultEnum.values();
        // The list is presized to the constant count, three, so it never grows. A fresh list is
        // built on every call, so callers may modify it.
        ArrayList<String> list = new ArrayList<>(results.length);
        for (InspectionResultEnum result : results) {
            list.add(result.getMc());
        }
        return list;
    }
}
