/*
 * Holds one dispute case exchanged as JSON through Gson annotations and converts it to and from
 * MdjfListEntity. Type and status are kept in nested JflxBean and MdztBean holders, which the flat
 * code and name setters create on first use. The flat getters fall back to "" or 0 when a holder
 * is absent. Two status sources exist side by side. The numeric sfJa flag drives isCompleted,
 * isInProgress, getSfJaDescription and toMdjfListEntity, while the mdzt name is resolved through
 * MdjfStatusEnum for the ByStatus checks and isPending. The tjls records are split by each
 * record's sjlx value into report and mediation lists, and each view is returned as a new list.
 */
package com.norvotec.jd831.bean;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.constants.MdjfStatusEnum;
import com.norvotec.jd831.constants.MdjfTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MdjfSimpleVO implements Serializable {
    
    /**
     * Gson reads and writes every field under the key in its annotation, so renaming a Java field
     * keeps the JSON shape, but editing an annotation string changes it.
     */
    @SerializedName("bh")
    private String bh;
    
    /**
     * Nested object with its own code and name; callers usually reach it through getJflxCode and
     * getJflxName, which tolerate its absence.
     */
    @SerializedName("jflx")
    private JflxBean jflx;
    
    @SerializedName("jfay")
    private String jfay;
    
    @SerializedName("lrsj")
    private String lrsj;
    
    @SerializedName("sbrxm")
    private String sbrxm;
    
    /**
     * Nested status holder whose code is a primitive int, so a holder created only to carry a name
     * reports code 0.
     */
    @SerializedName("mdzt")
    private MdztBean mdzt;
    
    /**
     * Read only through intValue, so any numeric form counts by its truncated integer part, e.g.
     * 1.0 and 1.9 both count as 1.
     */
    @SerializedName("sfJa")
    private Number sfJa;
    
    /**
     * List order is kept as given, and getLatestMediationRecord relies on it by taking the final
     * element.
     */
    @SerializedName("tjls")
    private List<MdjflsxxVO> tjls;
    
    // ==================== Constructors ====================
    
    /**
     * Default constructor
     */
    public MdjfSimpleVO() {
    }
    
    /**
     * Constructor with basic fields (without mediation records)
     */
    public MdjfSimpleVO(String bh, String jflxName, String jfay, String lrsj, 
                       String sbrxm, String mdztName) {
        // Going through setJflxName and setMdztName instead of assigning the fields means jflx and
        // mdzt are non-null after this constructor even when both names are null; their codes stay
        // null and 0.
        this.bh = bh;
        this.setJflxName(jflxName);
        this.jfay = jfay;
        this.lrsj = lrsj;
        this.sbrxm = sbrxm;
        this.setMdztName(mdztName);
    }
    
    /**
     * Constructor with mediation records
     */
    public MdjfSimpleVO(String bh, String jflxName, String jfay, String lrsj, 
                       String sbrxm, String mdztName, List<MdjflsxxVO> tjls) {
        // Stores the caller's list reference itself, so later changes to that list show up in tjls
        // and in every filtered view.
        this.bh = bh;
        this.setJflxName(jflxName);
        this.jfay = jfay;
        this.lrsj = lrsj;
        this.sbrxm = sbrxm;
        this.setMdztName(mdztName);
        this.tjls = tjls;
    }
    
    /**
     * Constructor with all fields
     */
    public MdjfSimpleVO(String bh, String jflxName, String jfay, String lrsj, 
                       String sbrxm, String mdztName, List<MdjflsxxVO> tjls, Number sfJa) {
        this.bh = bh;
        this.setJflxName(jflxName);
        this.jfay = jfay;
        this.lrsj = lrsj;
        this.sbrxm = sbrxm;
        this.setMdztName(mdztName);
        this.tjls = tjls;
        // sfJa is set independently of mdztName, so isCompleted and isCompletedByStatus can give
        // different answers for the same object.
        this.sfJa = sfJa;
    }
    
    // ==================== Getters ====================
    
    /**
     * Get case number
     */
    public String getBh() {
        return bh;
    }
    
    /**
     * Get dispute description
     */
    public String getJfay() {
        return jfay;
    }
    
    /**
     * Get dispute type object
     */
    public JflxBean getJflx() {
        return jflx;
    }
    
    /**
     * Get dispute type code
     */
    public String getJflxCode() {
        // Returns "" only when the holder is missing; if jflx exists but its code was never set,
        // this returns null.
        return jflx != null ? jflx.getCode() : "";
    }
    
    /**
     * Get dispute type name
     */
    public String getJflxName() {
        return jflx != null ? jflx.getName() : "";
    }
    
    /**
     * Get latest mediation record
     */
    public MdjflsxxVO getLatestMediationRecord() {
        // Picks the last element in list order whatever its sjlx, so the result can be a report
        // record rather than a mediation one; null for a null or empty list.
        if (tjls != null && !tjls.isEmpty()) {
            return tjls.get(tjls.size() - 1);
        }
        return null;
    }
    
    /**
     * Get entry time
     */
    public String getLrsj() {
        return lrsj;
    }
    
    /**
     * Get resolution status object
     */
    public MdztBean getMdzt() {
        return mdzt;
    }
    
    /**
     * Get resolution status code
     */
    public int getMdztCode() {
        // 0 is returned both when mdzt is missing and when the holder exists with an unset code,
        // so 0 cannot tell these cases apart.
        return mdzt != null ? mdzt.getCode() : 0;
    }
    
    /**
     * Get resolution status name
     */
    public String getMdztName() {
        return mdzt != null ? mdzt.getName() : "";
    }
    
    /**
     * Get submitter name
     */
    public String getSbrxm() {
        return sbrxm;
    }
    
    /**
     * Get resolved flag
     */
    public Number getSfJa() {
        return sfJa;
    }
    
    /**
     * Get mediation records list
     */
    public List<MdjflsxxVO> getTjls() {
        return tjls;
    }
    
    // ==================== Setters ====================
    
    /**
     * Set case number
     */
    public void setBh(String bh) {
        this.bh = bh;
    }
    
    /**
     * Set dispute description
     */
    public void setJfay(String jfay) {
        this.jfay = jfay;
    }
    
    /**
     * Set dispute type object
     */
    public void setJflx(JflxBean jflx) {
        this.jflx = jflx;
    }
    
    /**
     * Set dispute type code
     */
    public void setJflxCode(String code) {
        // Creating the holder lazily lets the code be set before or without a name; a holder made
        // here keeps a null name until setJflxName runs.
        if (this.jflx == null) {
            this.jflx = new JflxBean();
        }
        this.jflx.setCode(code);
    }
    
    /**
     * Set dispute type name
     */
    public void setJflxName(String name) {
        if (this.jflx == null) {
            this.jflx = new JflxBean();
        }
        this.jflx.setName(name);
    }
    
    /**
     * Set entry time
     */
    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }
    
    /**
     * Set resolution status object
     */
    public void setMdzt(MdztBean mdzt) {
        this.mdzt = mdzt;
    }
    
    /**
     * Set resolution status code
     */
    public void setMdztCode(int code) {
        if (this.mdzt == null) {
            this.mdzt = new MdztBean();
        }
        this.mdzt.setCode(code);
    }
    
    /**
     * Set resolution status name
     */
    public void setMdztName(String name) {
        // The constructors rely on this lazy creation to guarantee a non-null mdzt.
        if (this.mdzt == null) {
            this.mdzt = new MdztBean();
        }
        this.mdzt.setName(name);
    }
    
    /**
     * Set submitter name
     */
    public void setSbrxm(String sbrxm) {
        this.sbrxm = sbrxm;
    }
    
    /**
     * Set resolved flag
     */
    public void setSfJa(Number sfJa) {
        this.sfJa = sfJa;
    }
    
    /**
     * Set mediation records list
     */
    public void setTjls(List<MdjflsxxVO> tjls) {
        this.tjls = tjls;
    }
    
    // ==================== Utility Methods ====================
    
    /**
     * Get dispute type description
     */
    public String getJflxDescription() {
        return getJflxEnum().getDescription();
    }
    
    /**
     * Get dispute type enum
     */
    public MdjfTypeEnum getJflxEnum() {
        // With no jflx, the lookup receives "" rather than null.
        return MdjfTypeEnum.fromName(getJflxName());
    }
    
    /**
     * Get mediation records (only type=1)
     */
    public List<MdjflsxxVO> getMediationRecords() {
        // Returns null for a null tjls but an empty list when no record has sjlx 1; the result is
        // a fresh ArrayList, so callers may change it without touching tjls.
        if (tjls == null) {
            return null;
        }
        
        List<MdjflsxxVO> mediations = new ArrayList<>();
        for (MdjflsxxVO record : tjls) {
            if (record.isMediationRecord()) {
                mediations.add(record);
            }
        }
        return mediations;
    }
    
    /**
     * Get report records (only type=0)
     */
    public List<MdjflsxxVO> getReportRecords() {
        if (tjls == null) {
            return null;
        }
        
        List<MdjflsxxVO> reports = new ArrayList<>();
        for (MdjflsxxVO record : tjls) {
            if (record.isReportRecord()) {
                reports.add(record);
            }
        }
        return reports;
    }
    
    /**
     * Get resolution status description
     */
    public String getMdztDescription() {
        return getMdztEnum().getDescription();
    }
    
    /**
     * Get resolution status enum
     */
    public MdjfStatusEnum getMdztEnum() {
        return MdjfStatusEnum.fromName(getMdztName());
    }
    
    /**
     * Get count of mediation records
     */
    public int getMediationHistoryCount() {
        // Counts every record, including reports and records of unknown type, e.g. sjlx values 0,
        // 1, 1 give 3 here but only 2 from getMediationRecords.
        return tjls != null ? tjls.size() : 0;
    }
    
    /**
     * Get resolved flag description
     */
    public String getSfJaDescription() {
        if (sfJa == null) {
            return "未知";
        }
        
        // Truncation applies here, e.g. 1.9 gives 1 and "是", while 2 or -1 fall to the default
        // "-".
        int flag = sfJa.intValue();
        switch (flag) {
            case 0:
                return "否";
            case 1:
                return "是";
            default:
                return "-";
        }
    }
    
    /**
     * Check if has mediation records
     */
    public boolean hasMediationHistory() {
        return tjls != null && !tjls.isEmpty();
    }
    
    /**
     * Check if is completed status (sfJa == 1)
     */
    public boolean isCompleted() {
        // Looks only at sfJa; the mdzt holder is not consulted.
        return sfJa != null && sfJa.intValue() == 1;
    }
    
    /**
     * Check if is completed status using enum
     */
    public boolean isCompletedByStatus() {
        // Resolves the status by the mdzt name, so it can disagree with isCompleted when sfJa and
        // mdzt were set separately.
        return getMdztEnum().isCompleted();
    }
    
    /**
     * Check if is in progress (sfJa == 0)
     */
    public boolean isInProgress() {
        return sfJa != null && sfJa.intValue() == 0;
    }
    
    /**
     * Check if is in progress using enum
     */
    public boolean isInProgressByStatus() {
        return getMdztEnum().isInProgress();
    }
    
    /**
     * Check if is pending status
     */
    public boolean isPending() {
        return getMdztEnum().isPending();
    }
    
    /**
     * Set dispute type using enum
     */
    public void setJflxEnum(MdjfTypeEnum typeEnum) {
        // Writes only the name, so any code already in jflx keeps its old value; typeEnum must be
        // non-null because getName is called on it.
        this.setJflxName(typeEnum.getName());
    }
    
    /**
     * Set resolution status using enum
     */
    public void setMdztEnum(MdjfStatusEnum statusEnum) {
        this.setMdztName(statusEnum.getName());
    }
    
    // ==================== Conversion ====================
    
    /**
     * Create from MdjfListEntity
     */
    public static MdjfSimpleVO fromMdjfListEntity(MdjfListEntity entity) {
        MdjfSimpleVO dispute = new MdjfSimpleVO();
        dispute.setBh(entity.getBh());
        // The entity's zybt becomes the type name and zynr the description; sfJa and tjls stay
        // null, so the status survives only as the mdzt name derived from sfja.
        dispute.setJflxName(entity.getZybt());
        dispute.setJfay(entity.getZynr());
        dispute.setLrsj(entity.getDjsj());
        dispute.setSbrxm(entity.getDjrxm());
        dispute.setMdztEnum(MdjfStatusEnum.fromSfja(entity.getSfja()));
        return dispute;
    }
    
    /**
     * Convert to MdjfListEntity
     */
    public MdjfListEntity toMdjfListEntity() {
        MdjfListEntity entity = new MdjfListEntity();
        entity.setBh(bh);
        entity.setZybt(getJflxName());
        entity.setZynr(jfay);
        entity.setDjsj(lrsj);
        entity.setDjrxm(sbrxm);
        
        // The branch depends on sfJa alone: 1 gives "是"/"2", 0 gives "否"/"1", and null or any
        // other value gives "否"/"0". A VO built by fromMdjfListEntity has a null sfJa, so it
        // always takes the last branch.
        if (isCompleted()) {
            entity.setSfja("是");
            entity.setZyzt("2");
            entity.setZyztmc("已解决");
        } else if (isInProgress()) {
            entity.setSfja("否");
            entity.setZyzt("1");
            entity.setZyztmc("调解中");
        } else {
            entity.setSfja("否");
            entity.setZyzt("0");
            entity.setZyztmc("待处理");
        }
        
        return entity;
    }
    
    // ==================== Inner Classes ====================
    
    /**
     * Resolution status nested class
     */
    public static class MdztBean implements Serializable {
        
        /**
         * Primitive int, so a missing JSON key leaves it at 0.
         */
        @SerializedName("code")
        private int code;
        
        @SerializedName("name")
        private String name;
        
        public MdztBean() {
        }
        
        public int getCode() {
            return code;
        }
        
        public String getName() {
            return name;
        }
        
        public void setCode(int code) {
            this.code = code;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        @Override
        public String toString() {
            return "MdztBean{" +
                    "code=" + code +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
    
    /**
     * Dispute type nested class
     */
    public static class JflxBean implements Serializable {
        
        /**
         * Unlike MdztBean, the code here is a String and stays null until set.
         */
        @SerializedName("code")
        private String code;
        
        @SerializedName("name")
        private String name;
        
        public JflxBean() {
        }
        
        public String getCode() {
            return code;
        }
        
        public String getName() {
            return name;
        }
        
        public void setCode(String code) {
            this.code = code;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        @Override
        public String toString() {
            return "JflxBean{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
    
    @Override
    public String toString() {
        // Prints only the record count for tjls, keeping the output short however long the history
        // is.
        return "MdjfSimpleVO{" +
                "bh='" + bh + '\'' +
                ", jflx=" + jflx +
                ", jfay='" + jfay + '\'' +
                ", lrsj='" + lrsj + '\'' +
                ", sbrxm='" + sbrxm + '\'' +
                ", mdzt=" + mdzt +
                ", sfJa=" + sfJa +
                ", tjls=" + (tjls != null ? tjls.size() + " records" : "null") +
                '}';
    }
}
