/*
 * Mutable set of query parameters for a transport guide lookup: three String filters and an int
 * sfsj flag.
 */
package com.norvotec.jd831.ui.works.transport.model;

/**
 * 运输指导查询请求参数
 */
public class TransportGuideRequest {
    private String lx;
    private String mc;
    private String xzqhdm;
    /**
     * Starts at 1 unless setSfsj changes it; the three String fields start null.
     */
    private int sfsj = 1;
    
    public String getLx() {
        return lx;
    }
    
    public String getMc() {
        return mc;
    }
    
    public int getSfsj() {
        return sfsj;
    }
    
    public String getXzqhdm() {
        return xzqhdm;
    }
    
    public void setLx(String lx) {
        this.lx = lx;
    }
    
    public void setMc(String mc) {
        this.mc = mc;
    }
    
    public void setSfsj(int sfsj) {
        this.sfsj = sfsj;
    }
    
    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }
}
