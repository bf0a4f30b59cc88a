/*
 * Holds one record as a plain mutable bean: a top-level item with scalar fields, two int counters,
 * coded values and a list of nested YwListEntity rows, plus one more YwListEntity held on its own
 * in informationPercent. No method here computes, validates or copies anything. Every getter
 * returns the stored field and every setter overwrites it, so callers keep the fields consistent
 * with each other. Reference fields start as null and the two int fields as 0 until a setter runs.
 */
package com.norvotec.jd831.bean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and an instance is filled
 * in field by field through the setters.
 */
public class ZhiNengCodeEntity {
    private String bh;
    private String code;
    private String dbCode;
    /**
     * An int rather than a String, so an unset value reads back as 0 and cannot be told apart from
     * one set to 0; yqrw behaves the same way.
     */
    private int dwcrw;
    /**
     * Typed as the same nested YwListEntity as the ywList entries, so this single object exposes
     * the whole set of row fields even where only some of them are filled.
     */
    private YwListEntity informationPercent;
    private String jssj;
    private String kssj;
    private String linker;
    private String name;
    private String noticeMsg;
    /**
     * Typed CodeNameEntity like rwRwlxEnum below, which sits beside a plain String rwRwlx; nothing
     * here keeps the String and the CodeNameEntity in step, so setting one leaves the other as it
     * was.
     */
    private CodeNameEntity noticeTypeEnum;
    private String phone;
    private String processIncetance;
    private String processdefinitionKey;
    private String rwRwlx;
    private CodeNameEntity rwRwlxEnum;
    private String rwSpzt;
    private String spsj;
    private String time;
    private String type;
    private String unit;
    private int yqrw;
    /**
     * Holds whatever List the caller passed in and no empty list is created, so code that reads it
     * before setYwList runs gets null and must check for it.
     */
    private List<YwListEntity> ywList;
    private String ywbbh;

    public String getBh() {
        return this.bh;
    }

    public String getCode() {
        return this.code;
    }

    public String getDbCode() {
        return this.dbCode;
    }

    public int getDwcrw() {
        return this.dwcrw;
    }

    public YwListEntity getInformationPercent() {
        return this.informationPercent;
    }

    public String getJssj() {
        return this.jssj;
    }

    public String getKssj() {
        return this.kssj;
    }

    public String getLinker() {
        return this.linker;
    }

    public String getName() {
        return this.name;
    }

    public String getNoticeMsg() {
        return this.noticeMsg;
    }

    public CodeNameEntity getNoticeTypeEnum() {
        return this.noticeTypeEnum;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProcessIncetance() {
        return this.processIncetance;
    }

    public String getProcessdefinitionKey() {
        return this.processdefinitionKey;
    }

    public String getRwRwlx() {
        return this.rwRwlx;
    }

    public CodeNameEntity getRwRwlxEnum() {
        return this.rwRwlxEnum;
    }

    public String getRwSpzt() {
        return this.rwSpzt;
    }

    public String getSpsj() {
        return this.spsj;
    }

    public String getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }

    public int getYqrw() {
        return this.yqrw;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's rows.
     */
    public List<YwListEntity> getYwList() {
        return this.ywList;
    }

    public String getYwbbh() {
        return this.ywbbh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }

    public void setDwcrw(int dwcrw) {
        this.dwcrw = dwcrw;
    }

    /**
     * Stores the reference as given; if the same object is also placed in ywList, edits made
     * through either reference reach both.
     */
    public void setInformationPercent(YwListEntity informationPercent) {
        this.informationPercent = informationPercent;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public void setNoticeTypeEnum(CodeNameEntity noticeTypeEnum) {
        this.noticeTypeEnum = noticeTypeEnum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcessIncetance(String processIncetance) {
        this.processIncetance = processIncetance;
    }

    public void setProcessdefinitionKey(String processdefinitionKey) {
        this.processdefinitionKey = processdefinitionKey;
    }

    public void setRwRwlx(String rwRwlx) {
        this.rwRwlx = rwRwlx;
    }

    public void setRwRwlxEnum(CodeNameEntity rwRwlxEnum) {
        this.rwRwlxEnum = rwRwlxEnum;
    }

    public void setRwSpzt(String rwSpzt) {
        this.rwSpzt = rwSpzt;
    }

    public void setSpsj(String spsj) {
        this.spsj = spsj;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYqrw(int yqrw) {
        this.yqrw = yqrw;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here,
     * and passing null clears the rows.
     */
    public void setYwList(List<YwListEntity> ywList) {
        this.ywList = ywList;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }

    /**
     * Static nested class, so it holds no link to an enclosing ZhiNengCodeEntity and can be
     * created with new ZhiNengCodeEntity.YwListEntity(). It repeats several outer field names,
     * such as bh, jssj, kssj, linker, phone, unit and rwRwlx, but its values are separate and
     * nothing copies one into the other.
     */
    public static class YwListEntity {
        private String bh;
        private String gzrybh;
        /**
         * Kept as a String like xdqkPercent and ybqkPercent; nothing here parses or bounds it, so
         * number format and range checks fall to the code that reads it.
         */
        private String jbxxPercent;
        private String jssj;
        private String kssj;
        private String linker;
        private String phone;
        private String rwMs;
        private String rwRwlx;
        /**
         * As in the outer class, rwRwlxEnum is set independently of the String rwRwlx.
         */
        private CodeNameEntity rwRwlxEnum;
        private CodeNameEntity ryyjztEnum;
        private String unit;
        private String xdqkPercent;
        private String xm;
        private String xyrbh;
        private String ybqkPercent;

        public String getBh() {
            return this.bh;
        }

        public String getGzrybh() {
            return this.gzrybh;
        }

        public String getJbxxPercent() {
            return this.jbxxPercent;
        }

        public String getJssj() {
            return this.jssj;
        }

        public String getKssj() {
            return this.kssj;
        }

        public String getLinker() {
            return this.linker;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getRwMs() {
            return this.rwMs;
        }

        public String getRwRwlx() {
            return this.rwRwlx;
        }

        public CodeNameEntity getRwRwlxEnum() {
            return this.rwRwlxEnum;
        }

        public CodeNameEntity getRyyjztEnum() {
            return this.ryyjztEnum;
        }

        public String getUnit() {
            return this.unit;
        }

        public String getXdqkPercent() {
            return this.xdqkPercent;
        }

        public String getXm() {
            return this.xm;
        }

        public String getXyrbh() {
            return this.xyrbh;
        }

        public String getYbqkPercent() {
            return this.ybqkPercent;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setGzrybh(String gzrybh) {
            this.gzrybh = gzrybh;
        }

        public void setJbxxPercent(String jbxxPercent) {
            this.jbxxPercent = jbxxPercent;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public void setLinker(String linker) {
            this.linker = linker;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRwMs(String rwMs) {
            this.rwMs = rwMs;
        }

        public void setRwRwlx(String rwRwlx) {
            this.rwRwlx = rwRwlx;
        }

        public void setRwRwlxEnum(CodeNameEntity rwRwlxEnum) {
            this.rwRwlxEnum = rwRwlxEnum;
        }

        public void setRyyjztEnum(CodeNameEntity ryyjztEnum) {
            this.ryyjztEnum = ryyjztEnum;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setXdqkPercent(String xdqkPercent) {
            this.xdqkPercent = xdqkPercent;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public void setYbqkPercent(String ybqkPercent) {
            this.ybqkPercent = ybqkPercent;
        }
    }
}
