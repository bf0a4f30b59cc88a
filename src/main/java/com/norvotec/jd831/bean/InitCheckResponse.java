/*
 * Carries two boolean flags, dwxxInit and kcinit. Both are false until set and are read through
 * is-style getters.
 */
package com.norvotec.jd831.bean;

public class InitCheckResponse {
    private boolean dwxxInit;
    private boolean kcinit;

    public boolean isDwxxInit() {
        return dwxxInit;
    }

    public boolean isKcinit() {
        return kcinit;
    }

    public void setDwxxInit(boolean dwxxInit) {
        this.dwxxInit = dwxxInit;
    }

    public void setKcinit(boolean kcinit) {
        this.kcinit = kcinit;
    }
}
