/*
 * A menu entry whose identity is its gnbsf value alone. equals and hashCode both use only that
 * field, so sets and maps treat entries with equal gnbsf as one, even when their names or other
 * fields differ.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MenuEntity  implements Serializable {
    private String id;
    private String gnbsf;
    private String gnmc;
    private String gnfl;
    private String lbSl;
    private String sfzzsy;

    public String getSyry() {
        return syry;
    }

    public void setSyry(String syry) {
        this.syry = syry;
    }

    private String syry;
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // MenuEntity.
        if (obj == null || getClass() != obj.getClass()) return false;
        MenuEntity that = (MenuEntity) obj;
        // Two null gnbsf values count as equal, e.g. two entries built with the no-argument
        // constructor are equal.
        return gnbsf != null ? gnbsf.equals(that.gnbsf) : that.gnbsf == null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null gnbsf hashes to 0, and changing gnbsf while the
        // entry sits in a hash set changes its hash.
        return gnbsf != null ? gnbsf.hashCode() : 0;
    }
    public MenuEntity() {
    }

    /**
     * The parameters come in the order gnmc then gnbsf, so swapping the arguments silently changes
     * the entry's identity.
     */
    public MenuEntity( String gnmc, String gnbsf) {
        this.gnbsf = gnbsf;
        this.gnmc = gnmc;
    }

    public String getLbSl() {
        return lbSl;
    }

    public void setLbSl(String lbSl) {
        this.lbSl = lbSl;
    }

    public String getSfzzsy() {
        return sfzzsy;
    }

    public void setSfzzsy(String sfzzsy) {
        this.sfzzsy = sfzzsy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGnbsf() {
        return gnbsf;
    }

    public void setGnbsf(String gnbsf) {
        this.gnbsf = gnbsf;
    }

    public String getGnmc() {
        return gnmc;
    }

    public void setGnmc(String gnmc) {
        this.gnmc = gnmc;
    }

    public String getGnfl() {
        return gnfl;
    }

    public void setGnfl(String gnfl) {
        this.gnfl = gnfl;
    }
}
