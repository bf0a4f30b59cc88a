package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a dispute's history. sjlx tells a report (0) from a mediation (1) and drives both
 * the display title and the filters in MdjfSimpleVO.
 */
public class MdjflsxxVO implements Serializable {
    
    /**
     * Recorder name
     */
    @SerializedName("lrrxm")
    private String lrrxm;
    
    /**
     * Mediation time
     */
    @SerializedName("tjsj")
    private String tjsj;
    
    /**
     * Type of this record
     * 0: 矛盾纠纷上报
     * 1: 矛盾纠纷调解
     */
    @SerializedName("sjlx")
    private Integer sjlx;
    
    /**
     * Mediation personnel
     */
    @SerializedName("tjry")
    private String tjry;
    
    /**
     * Mediation result
     */
    @SerializedName("tjjg")
    private String tjjg;
    
    /**
     * Mediation status flag
     * 0: 调解中
     * 1: 已调解
     */
    @SerializedName("sfJa")
    private Number sfJa;
    
    /**
     * Default constructor
     */
    public MdjflsxxVO() {
    }
    
    /**
     * Constructor with all fields
     *
     * @param lrrxm Recorder name
     * @param tjsj Mediation time
     * @param sjlx Type of this record
     * @param tjry Mediation personnel
     * @param tjjg Mediation result
     * @param sfJa Mediation status flag
     */
    public MdjflsxxVO(String lrrxm, String tjsj, Integer sjlx, 
                     String tjry, String tjjg, Number sfJa) {
        this.lrrxm = lrrxm;
        this.tjsj = tjsj;
        this.sjlx = sjlx;
        this.tjry = tjry;
        this.tjjg = tjjg;
        this.sfJa = sfJa;
    }
    
    /**
     * Get recorder name
     *
     * @return recorder name
     */
    public String getLrrxm() {
        return lrrxm;
    }
    
    /**
     * Set recorder name
     *
     * @param lrrxm recorder name
     */
    public void setLrrxm(String lrrxm) {
        this.lrrxm = lrrxm;
    }
    
    /**
     * Get mediation time
     *
     * @return mediation time
     */
    public String getTjsj() {
        return tjsj;
    }
    
    /**
     * Set mediation time
     *
     * @param tjsj mediation time
     */
    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }
    
    /**
     * Get type of this record
     *
     * @return type of this record
     */
    public Integer getSjlx() {
        return sjlx;
    }
    
    /**
     * Set type of this record
     *
     * @param sjlx type of this record
     */
    public void setSjlx(Integer sjlx) {
        this.sjlx = sjlx;
    }
    
    /**
     * Get mediation personnel
     *
     * @return mediation personnel
     */
    public String getTjry() {
        return tjry;
    }
    
    /**
     * Set mediation personnel
     *
     * @param tjry mediation personnel
     */
    public void setTjry(String tjry) {
        this.tjry = tjry;
    }
    
    /**
     * Get mediation result
     *
     * @return mediation result
     */
    public String getTjjg() {
        return tjjg;
    }
    
    /**
     * Set mediation result
     *
     * @param tjjg mediation result
     */
    public void setTjjg(String tjjg) {
        this.tjjg = tjjg;
    }
    
    /**
     * Get mediation status flag
     *
     * @return mediation status flag
     */
    public Number getSfJa() {
        return sfJa;
    }
    
    /**
     * Set mediation status flag
     *
     * @param sfJa mediation status flag
     */
    public void setSfJa(Number sfJa) {
        this.sfJa = sfJa;
    }
    
    /**
     * Get type of this record description
     *
     * @return type description
     */
    public String getSjlxDescription() {
        // The null check must come first: switching on a null Integer throws NullPointerException
        // on unboxing.
        if (sjlx == null) {
            return "未知";
        }
        
        switch (sjlx) {
            case 0:
                return "矛盾纠纷上报";
            case 1:
                return "矛盾纠纷调解";
            default:
                return "未知类型";
        }
    }
    
    /**
     * Get type of this record title (for display)
     *
     * @return display title
     */
    public String getDisplayTitle() {
        // Same labels as getSjlxDescription, but any other type falls back to "记录" instead of an
        // unknown label.
        if (isReportRecord()) {
            return "矛盾纠纷上报";
        } else if (isMediationRecord()) {
            return "矛盾纠纷调解";
        } else {
            return "记录";
        }
    }
    
    /**
     * Get mediation status description
     *
     * @return mediation status description
     */
    public String getSfJaDescription() {
        if (sfJa == null) {
            return "未知";
        }
        
        // intValue() truncates, so 1.5 reads as 1 and shows "已调解".
        int flag = sfJa.intValue();
        switch (flag) {
            case 0:
                return "调解中";
            case 1:
                return "已调解";
            default:
                return "未知状态";
        }
    }
    
    /**
     * Check if is mediation record
     *
     * @return true if is mediation record
     */
    public boolean isMediationRecord() {
        // The null check guards the unboxing in sjlx == 1.
        return sjlx != null && sjlx == 1;
    }
    
    /**
     * Check if is report record
     *
     * @return true if is report record
     */
    public boolean isReportRecord() {
        return sjlx != null && sjlx == 0;
    }
    
    /**
     * Check if is completed (已调解)
     *
     * @return true if completed
     */
    public boolean isCompleted() {
        return sfJa != null && sfJa.intValue() == 1;
    }
    
    /**
     * Check if is in progress (调解中)
     *
     * @return true if in progress
     */
    public boolean isInProgress() {
        return sfJa != null && sfJa.intValue() == 0;
    }
    
    /**
     * Get operator (comprehensive field)
     * Priority: tjry > lrrxm > default
     *
     * @return operator name
     */
    public String getOperator() {
        // A blank or whitespace-only value counts as missing, but a non-blank one is returned
        // untrimmed, e.g. " ab " comes back with its spaces.
        if (tjry != null && !tjry.trim().isEmpty()) {
            return tjry;
        }
        if (lrrxm != null && !lrrxm.trim().isEmpty()) {
            return lrrxm;
        }
        return "未知";
    }
    
    /**
     * Convert to MediationTimelineEntity for timeline display
     *
     * @param isLast whether this is the last record
     * @return MediationTimelineEntity
     */
    public MediationTimelineEntity toTimelineEntity(boolean isLast) {
        // isFirst defaults to false.
        return toTimelineEntity(isLast, false);
    }
    
    /**
     * Convert to MediationTimelineEntity for timeline display
     *
     * @param isLast  whether this is the last record
     * @param isFirst whether this is the first record
     * @return MediationTimelineEntity
     */
    public MediationTimelineEntity toTimelineEntity(boolean isLast, boolean isFirst) {
        // Nulls become "", so the timeline never receives a null text field.
        MediationTimelineEntity entity = new MediationTimelineEntity();
        
        // Map fields
        entity.setTime(tjsj != null ? tjsj : "");
        entity.setTitle(getDisplayTitle());
        entity.setSubmitter(lrrxm != null ? lrrxm : "");
        entity.setMediator(tjry != null ? tjry : "");
        entity.setResult(tjjg != null ? tjjg : "");
        entity.setStatus(getSfJaDescription());
        // A null sfJa becomes "0", so the flag reads as in progress while status shows "未知".
        // String.valueOf keeps the number's own text: an Integer 1 gives "1", a Double 1.0 gives
        // "1.0".
        entity.setSfJa(sfJa != null ? String.valueOf(sfJa) : "0");
        entity.setLast(isLast);
        entity.setFirst(isFirst);
        
        return entity;
    }
    
    @Override
    public String toString() {
        return "MdjflsxxVO{" +
                "lrrxm='" + lrrxm + '\'' +
                ", tjsj='" + tjsj + '\'' +
                ", sjlx=" + sjlx +
                ", tjry='" + tjry + '\'' +
                ", tjjg='" + tjjg + '\'' +
                ", sfJa=" + sfJa +
                '}';
    }
}
