/*
 * Serializable record of psDwmc, psdf, pssm, psyj and pssj strings plus an spfj list of
 * SendFileEntity attachments, all read through getters.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class PsxxBean implements Serializable {
    private String psDwmc;
    private String psdf;
    private String pssm;
    private String psyj;
    private String pssj;
    /**
     * getSpfj returns this same list object, or null when it was never filled.
     */
    private List<SendFileEntity> spfj;

    public String getPsDwmc() {
        return psDwmc;
    }

    public String getPsdf() {
        return psdf;
    }

    public String getPssm() {
        return pssm;
    }

    public String getPsyj() {
        return psyj;
    }

    public String getPssj() {
        return pssj;
    }

    public List<SendFileEntity> getSpfj() {
        return spfj;
    }
}
