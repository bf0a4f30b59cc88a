/*
 * Serializable holder of three strings and a list of OssFileEntity. Its only logic is in getUrls,
 * which stores a new empty list in the field when it is null, so that getter can change the
 * object's state.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SjsjNrBean implements Serializable {

    private String bh;
    private String sjsjnr;
    private String zlmc;
    private List<OssFileEntity> urls;

    public String getBh() {
        return bh;
    }

    public String getSjsjnr() {
        return sjsjnr;
    }

    // Never returns null; a missing list is replaced by an empty one
    public List<OssFileEntity> getUrls() {
        // The new list is written into the field, not just returned, so after the first such call
        // the caller and this object share one list: items a caller adds to it are kept, and a
        // later serialization sees an empty list instead of null.
        if (urls == null || urls.size() < 0) {
            urls = new ArrayList<>();
        }
        return urls;
    }

    public String getZlmc() {
        return zlmc;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setSjsjnr(String sjsjnr) {
        this.sjsjnr = sjsjnr;
    }

    public void setUrls(List<OssFileEntity> urls) {
        this.urls = urls;
    }

    public void setZlmc(String zlmc) {
        this.zlmc = zlmc;
    }
}
