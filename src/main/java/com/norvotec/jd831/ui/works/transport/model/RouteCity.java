/*
 * Mutable bean for one city on a transport route, written with Java serialization so a list of it
 * can be put into an Intent extra. Every field is a boxed number or a String and starts null until
 * its setter is called.
 */
package com.norvotec.jd831.ui.works.transport.model;

import java.io.Serializable;

/**
 * 路线城市信息
 */
public class RouteCity implements Serializable {
    /**
     * Explicit version id keeps earlier serialized forms readable after compatible changes; an
     * incompatible field change needs a new value.
     */
    private static final long serialVersionUID = 1L;
    private Long bh;          // 编号
    private String cslx;      // 城市类型
    private String csmc;      // 城市名称
    private String csqhdm;    // 城市区划代码
    private String ddsj;      // 到达时间
    /**
     * Boxed Integer, so an unset order is null; unboxing it to int without a null check throws
     * NullPointerException.
     */
    private Integer xh;       // 序号

    public Long getBh() {
        return bh;
    }

    public void setBh(Long bh) {
        this.bh = bh;
    }

    public String getCslx() {
        return cslx;
    }

    public void setCslx(String cslx) {
        this.cslx = cslx;
    }

    public String getCsmc() {
        return csmc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public String getCsqhdm() {
        return csqhdm;
    }

    public void setCsqhdm(String csqhdm) {
        this.csqhdm = csqhdm;
    }

    public String getDdsj() {
        return ddsj;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }
}
