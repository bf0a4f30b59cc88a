/*
 * Pairs one string, gnfl, with a list of MenuEntity. The getter and setter pass that list by
 * reference, so it is shared rather than copied, and it may be null.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class DrugMenuEntity {

    private String gnfl;
    private List<MenuEntity> appFunctionVOS;

    public String getGnfl() {
        return gnfl;
    }

    public void setGnfl(String gnfl) {
        this.gnfl = gnfl;
    }

    public List<MenuEntity> getAppFunctionVOS() {
        return appFunctionVOS;
    }

    public void setAppFunctionVOS(List<MenuEntity> appFunctionVOS) {
        this.appFunctionVOS = appFunctionVOS;
    }
}
