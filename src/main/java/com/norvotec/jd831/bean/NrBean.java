/*
 * A serializable holder of four String fields, bh, bthrnr, thbh and thrnr, each with a plain
 * getter and setter and no logic. Fields never set stay null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class NrBean implements Serializable{

    /*
     * 编号
     */
    private String bh ;
    private String bthrnr ;

    /*
     * 谈话编号
     */
    private String thbh ;
    /**
     * 谈话内容
     */
    private String thrnr ;


    public String getBh() {
        return bh;
    }

    public String getBthrnr() {
        return bthrnr;
    }

    public String getThbh() {
        return thbh;
    }

    public String getThrnr() {
        return thrnr;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setBthrnr(String bthrnr) {
        this.bthrnr = bthrnr;
    }

    public void setThbh(String thbh) {
        this.thbh = thbh;
    }

    public void setThrnr(String thrnr) {
        this.thrnr = thrnr;
    }
}
