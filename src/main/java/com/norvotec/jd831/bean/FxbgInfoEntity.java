/*
 * Read-only record of four strings, the code-and-name pairs bgqfxdj and bghfxdj, and fj, a list of
 * SendFileEntity. It has no setters, so reflection fills it, and fj is null rather than empty when
 * unfilled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class FxbgInfoEntity implements Serializable {
    private String fxxgry;
    private String ssdw;
    private String lxdh;
    private CodeNameEntity bgqfxdj;
    private CodeNameEntity bghfxdj;
    private String bz;
    private List<SendFileEntity> fj;

    public String getFxxgry() {
        return fxxgry;
    }

    public String getSsdw() {
        return ssdw;
    }

    public String getLxdh() {
        return lxdh;
    }

    public CodeNameEntity getBgqfxdj() {
        return bgqfxdj;
    }

    public CodeNameEntity getBghfxdj() {
        return bghfxdj;
    }

    public String getBz() {
        return bz;
    }

    public List<SendFileEntity> getFj() {
        return fj;
    }
}
