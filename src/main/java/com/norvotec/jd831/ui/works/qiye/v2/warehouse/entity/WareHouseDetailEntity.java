/*
 * Plain data holder made of String fields, a String array, one nested code/name object and two
 * lists whose elements are the nested YzdCkKcXx type. Each member is a bare getter or setter with
 * no validation, defaults or copying, so every field stays null until its setter is called. Both
 * nested classes are static, so they hold no reference to an outer instance and can be created on
 * their own.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity;

import java.util.List;

public class WareHouseDetailEntity {

    /**
     * Every scalar field is a String with no format check, so a getter returns exactly the text
     * that was set, and callers must handle null.
     */
    private String bh;
    private String mc;
    private String gbTdh;
    private String gbXlh;
    private String stkXlh;
    private String sfSxt;
    private String sfTy;
    private String sxtYzm;
    private String sxtMc;
    private String sxtId;
    private String sxtXlh;
    /**
     * This is the YzdSxtLx declared inside this class. It is a separate type from
     * WareHouseListEntity.YzdSxtLx even though both hold code and name, so a value of one cannot
     * be assigned to the other.
     */
    private YzdSxtLx yzdSxtLx;
    /**
     * setCgyBh stores the array and getCgyBh returns it by reference. Editing its elements through
     * either side changes what this object holds.
     */
    private String[] cgyBh;
    /**
     * Both lists share the element type YzdCkKcXx and are never initialised here, so a caller
     * iterating getYzdCkKcXx or getYzdKcHxpList must check for null first.
     */
    private List<YzdCkKcXx> yzdCkKcXx;
    private List<YzdCkKcXx> yzdKcHxpList;

    public String getBh() {
        return bh;
    }

    public String[] getCgyBh() {
        return cgyBh;
    }

    public String getGbTdh() {
        return gbTdh;
    }

    public String getGbXlh() {
        return gbXlh;
    }

    public String getMc() {
        return mc;
    }

    public String getSfSxt() {
        return sfSxt;
    }

    public String getSfTy() {
        return sfTy;
    }

    public String getStkXlh() {
        return stkXlh;
    }
    public String getSxtId() {
        return sxtId;
    }

    public String getSxtMc() {
        return sxtMc;
    }

    public String getSxtXlh() {
        return sxtXlh;
    }

    public String getSxtYzm() {
        return sxtYzm;
    }

    public List<YzdCkKcXx> getYzdCkKcXx() {
        return yzdCkKcXx;
    }

    public List<YzdCkKcXx> getYzdKcHxpList() {
        return yzdKcHxpList;
    }

    public YzdSxtLx getYzdSxtLx() {
        return yzdSxtLx;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setCgyBh(String[] cgyBh) {
        this.cgyBh = cgyBh;
    }

    public void setGbTdh(String gbTdh) {
        this.gbTdh = gbTdh;
    }

    public void setGbXlh(String gbXlh) {
        this.gbXlh = gbXlh;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setSfSxt(String sfSxt) {
        this.sfSxt = sfSxt;
    }

    public void setSfTy(String sfTy) {
        this.sfTy = sfTy;
    }

    public void setStkXlh(String stkXlh) {
        this.stkXlh = stkXlh;
    }

    public void setSxtId(String sxtId) {
        this.sxtId = sxtId;
    }

    public void setSxtMc(String sxtMc) {
        this.sxtMc = sxtMc;
    }

    public void setSxtXlh(String sxtXlh) {
        this.sxtXlh = sxtXlh;
    }

    public void setSxtYzm(String sxtYzm) {
        this.sxtYzm = sxtYzm;
    }

    public void setYzdCkKcXx(List<YzdCkKcXx> yzdCkKcXx) {
        this.yzdCkKcXx = yzdCkKcXx;
    }

    public void setYzdKcHxpList(List<YzdCkKcXx> yzdKcHxpList) {
        this.yzdKcHxpList = yzdKcHxpList;
    }

    public void setYzdSxtLx(YzdSxtLx yzdSxtLx) {
        this.yzdSxtLx = yzdSxtLx;
    }

    /**
     * Holds a code and name pair with bare accessors; both fields start null.
     */
    public static class YzdSxtLx {

        private String code;
        private String name;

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
    }

    /**
     * Element type of both lists above. Its six fields are all Strings with bare accessors, so any
     * numeric use of sl or ggSl needs parsing by the caller, and that fails on null or non-numeric
     * text.
     */
    public static class YzdCkKcXx {

        private String ggDw;
        private String dw;
        private String sl;
        private String ggSl;
        private String hxpBh;
        private String hxpMc;

        public String getDw() {
            return dw;
        }

        public String getGgDw() {
            return ggDw;
        }

        public String getGgSl() {
            return ggSl;
        }

        public String getHxpBh() {
            return hxpBh;
        }

        public String getHxpMc() {
            return hxpMc;
        }

        public String getSl() {
            return sl;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public void setGgDw(String ggDw) {
            this.ggDw = ggDw;
        }

        public void setGgSl(String ggSl) {
            this.ggSl = ggSl;
        }

        public void setHxpBh(String hxpBh) {
            this.hxpBh = hxpBh;
        }

        public void setHxpMc(String hxpMc) {
            this.hxpMc = hxpMc;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }
}
