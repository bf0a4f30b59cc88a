/*
 * Holds six values for a query (jd, keywords, page, rows, wd and xzqhdm) as nullable fields with
 * plain accessors and no defaults or range checks.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class LgWsCydQuery implements Serializable {

    private String jd;
    private String keywords;
    /**
     * page and rows are Integer, so they are null rather than 0 until set, and 0 or negative
     * values are stored as given.
     */
    private Integer page;
    private Integer rows;
    private String wd;
    private String xzqhdm;


    public String getJd() {
        return jd;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getRows() {
        return rows;
    }

    public String getWd() {
        return wd;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
