/*
 * Holds completion statistics for one administrative division: total, completed and uncompleted
 * counts, a rate kept as text, and a nested code and name pair for the completion type.
 */
package com.norvotec.jd831.bean;

public class GuanKongListEntity{

    /**
     * The rate is stored as given. It is not computed from wcs and zs here, nor is wcs plus wwcs
     * checked against zs.
     */
    private String wcl;  //完成率
    private WcllxEntity wcllx; //完成类型
    /**
     * Counts are boxed Integers, so a missing value stays null, and unboxing it in arithmetic
     * throws NullPointerException.
     */
    private Integer wcs; //完成数量
    private Integer wwcs;  //未完成数量
    private String xzqhdm;  //行政区划代码
    private String xzqhmc; //行政区划名称
    private Integer zs;      //总数量
    public String getWcl(){
        return wcl;
    }
    public WcllxEntity getWcllx(){
        return wcllx;
    }
    public Integer getWcs(){
        return wcs;
    }
    public Integer getWwcs(){
        return wwcs;
    }
    public String getXzqhdm(){
        return xzqhdm;
    }
    public String getXzqhmc(){
        return xzqhmc;
    }
    public Integer getZs(){
        return zs;
    }
    public void setWcl(String wcl){
        this.wcl = wcl;
    }
    public void setWcllx(WcllxEntity wcllx){
        this.wcllx = wcllx;
    }
    public void setWcs(Integer wcs){
        this.wcs = wcs;
    }
    public void setWwcs(Integer wwcs){
        this.wwcs = wwcs;
    }
    public void setXzqhdm(String xzqhdm){
        this.xzqhdm = xzqhdm;
    }
    public void setXzqhmc(String xzqhmc){
        this.xzqhmc = xzqhmc;
    }
    public void setZs(Integer zs){
        this.zs = zs;
    }
    /**
     * Static nested, so it can be created without an enclosing GuanKongListEntity instance.
     */
    public static class WcllxEntity {
        private Integer code;
        private String name;
        public Integer getCode(){
            return code;
        }
        public String getName(){
            return name;
        }
        public void setCode(Integer code){
            this.code = code;
        }
        public void setName(String name){
            this.name = name;
        }
    }
}
