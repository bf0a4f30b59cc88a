/*
 * Read-only record of five strings, rwlx as a code-and-name pair, and an int sfzf that reads 0
 * when the data omits it. kssj and jssj stay strings for the caller to parse.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MBrwListEntity implements Serializable {
    private String bh;
    private CodeNameEntity rwlx;
    private String rwmc;
    private String kssj;
    private String jssj;
    private String ts;
    private int sfzf;

    public String getBh() {
        return bh;
    }

    public CodeNameEntity getRwlx() {
        return rwlx;
    }

    public String getRwmc() {
        return rwmc;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getTs() {
        return ts;
    }

    public int getSfzf() {
        return sfzf;
    }
}
