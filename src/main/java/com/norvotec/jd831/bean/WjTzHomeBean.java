/*
 * Holds an int sfHd, which is 0 until set, and a list of SyVOListBean items; getSyVOList returns
 * the stored list itself, not a copy, and returns null until setSyVOList is called.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class WjTzHomeBean {

    private int sfHd;
    private List<SyVOListBean> syVOList;

    public int getSfHd() {
        return sfHd;
    }

    public List<SyVOListBean> getSyVOList() {
        return syVOList;
    }

    public void setSfHd(int sfHd) {
        this.sfHd = sfHd;
    }

    public void setSyVOList(List<SyVOListBean> syVOList) {
        this.syVOList = syVOList;
    }

}
