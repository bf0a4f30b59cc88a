/*
 * Holds one list record decoded by Gson, where each field accepts a lower-camel key plus
 * upper-case or differently named alternates, so either key style fills the same object. Two
 * fields vary in JSON type between records. fxdj is left to Gson's default Object mapping and read
 * back through getFxdjAsString. rylx goes through RylxDeserializer, which yields a String or a
 * RylxObject that the isRylx and getRylxAs accessors tell apart.
 */
package com.norvotec.jd831.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Date;

public class GuanKongListItemEntity {

    /**
     * On reading, Gson accepts the value key or any alternate; on writing it emits the value key,
     * so output keys are lower camel even when the input was upper case.
     */
    @SerializedName(value = "bh", alternate = "BH")
    private String bh;

    /**
     * A primitive int, so a record without this key reads as 0 and cannot be told apart from an
     * explicit 0; the same holds for pgcs.
     */
    @SerializedName(value = "clfs", alternate = "CLFS")
    private int clfs;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array a list.
     */
    @SerializedName(value = "fxdj", alternate = {"FXDJ", "fxdj_object"})
    private Object fxdj;

    @SerializedName(value = "fxdjEnum", alternate = "FXDJENUM")
    private FxdjEnum fxdjEnum;

    @SerializedName(value = "hcbh", alternate = "HCBH")
    private String hcbh;

    @SerializedName(value = "hjdSqQhdm", alternate = "HJDSQQHDM")
    private String hjdSqQhdm;

    @SerializedName(value = "lxdh", alternate = "LXDH")
    private String lxdh;

    @SerializedName(value = "pgcs", alternate = "PGCS")
    private int pgcs;

    @SerializedName(value = "rwlx", alternate = "RWLX")
    private RwlxEnum rwlx;

    /**
     * The type varies by record: either a string or an object. isRylxObject is true only when a
     * RylxObject was stored here; RylxDeserializer turns a JSON object into a RylxObject.
     */
    @JsonAdapter(RylxDeserializer.class)
    @SerializedName(value = "rylx", alternate = "RYLX")
    private Object rylx; // 接口字段冲突，不同值返回类型不同，下面提供取值方法;

    @SerializedName(value = "rylxEnum", alternate = "RYLXENUM")
    private RylxEnum rylxEnum;

    /**
     * Both dates are parsed with whatever date format the Gson instance reading this class is set
     * up with.
     */
    @SerializedName(value = "rylxJssj", alternate = "RYLXJSSJ")
    private Date rylxJssj;

    @SerializedName(value = "rylxKssj", alternate = "RYLXKSSJ")
    private Date rylxKssj;

    /**
     * Payloads that name this value fzrxm land in the same field. If one record carries several
     * matching keys, the value read last wins.
     */
    @SerializedName(value = "sg", alternate = {"SG", "fzrxm"})
    private String sg;

    @SerializedName(value = "ssxq", alternate = "SSXQ")
    private String ssxq;

    /**
     * A boxed Integer, so an absent key stays null rather than 0. wcqkStr is a separate key and is
     * not derived from this number.
     */
    @SerializedName(value = "wcqk", alternate = "WCQK")
    private Integer wcqk;

    @SerializedName(value = "wcqkStr", alternate = "WCQKSTR")
    private String wcqkStr;

    @SerializedName(value = "xm", alternate = {"XM", "xyrxm"})
    private String xm;

    @SerializedName(value = "xxwzl", alternate = "XXWZL")
    private String xxwzl;

    @SerializedName(value = "zjhm", alternate = "ZJHM")
    private String zjhm;

    public String getBh() {
        return bh;
    }

    public int getClfs() {
        return clfs;
    }

    public Object getFxdj() {
        return fxdj;
    }

    /**
     * A String is returned unchanged and any other non-null value goes through toString, so a JSON
     * number 2 arrives as the Double 2.0 and comes back as "2.0"; null gives null.
     */
    public String getFxdjAsString() {
        String result = null;
        if (fxdj instanceof String) {
            result = (String) fxdj;
        } else if (fxdj != null) {
            result = fxdj.toString();
        }
        return result;
    }

    public FxdjEnum getFxdjEnum() {
        return fxdjEnum;
    }

    public String getHcbh() {
        return hcbh;
    }

    public String getHjdSqQhdm() {
        return hjdSqQhdm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public int getPgcs() {
        return pgcs;
    }

    public RwlxEnum getRwlx() {
        return rwlx;
    }

    public Object getRylx() {
        return rylx;
    }

    /**
     * True only for a String. This and isRylxObject are never both true, and both are false when
     * rylx is null.
     */
    public boolean isRylxString() {
        boolean result = false;
        if (rylx instanceof String) {
            result = true;
        }
        return result;
    }

    public boolean isRylxObject() {
        boolean result = false;
        if (rylx instanceof RylxObject) {
            result = true;
        }
        return result;
    }

    /**
     * The type check before the cast means this never throws; it returns null when rylx holds a
     * String or nothing.
     */
    public RylxObject getRylxAsObject() {
        RylxObject result = null;
        if (isRylxObject()) {
            result = (RylxObject) rylx;
        }
        return result;
    }

    public String getRylxAsString() {
        String result = null;
        if (isRylxString()) {
            result = (String) rylx;
        }
        return result;
    }

    public RylxEnum getRylxEnum() {
        return rylxEnum;
    }

    public Date getRylxJssj() {
        return rylxJssj;
    }

    public Date getRylxKssj() {
        return rylxKssj;
    }

    public String getSg() {
        return sg;
    }

    public String getSsxq() {
        return ssxq;
    }

    public Integer getWcqk() {
        return wcqk;
    }

    public String getWcqkStr() {
        return wcqkStr;
    }

    public String getXm() {
        return xm;
    }

    public String getXxwzl() {
        return xxwzl;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setClfs(int clfs) {
        this.clfs = clfs;
    }

    public void setFxdj(Object fxdj) {
        this.fxdj = fxdj;
    }

    public void setFxdjEnum(FxdjEnum fxdjEnum) {
        this.fxdjEnum = fxdjEnum;
    }

    public void setHcbh(String hcbh) {
        this.hcbh = hcbh;
    }

    public void setHjdSqQhdm(String hjdSqQhdm) {
        this.hjdSqQhdm = hjdSqQhdm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setPgcs(int pgcs) {
        this.pgcs = pgcs;
    }

    public void setRwlx(RwlxEnum rwlx) {
        this.rwlx = rwlx;
    }

    public void setRylxEnum(RylxEnum rylxEnum) {
        this.rylxEnum = rylxEnum;
    }

    public void setRylxJssj(Date rylxJssj) {
        this.rylxJssj = rylxJssj;
    }

    public void setRylxKssj(Date rylxKssj) {
        this.rylxKssj = rylxKssj;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public void setSsxq(String ssxq) {
        this.ssxq = ssxq;
    }

    public void setWcqk(Integer wcqk) {
        this.wcqk = wcqk;
    }

    public void setWcqkStr(String wcqkStr) {
        this.wcqkStr = wcqkStr;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXxwzl(String xxwzl) {
        this.xxwzl = xxwzl;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    /**
     * A JSON primitive is turned into its text, so 5 becomes "5" and true becomes "true". A JSON
     * object is handed back to the context to build a RylxObject. An array matches neither branch
     * and yields null.
     */
    public class RylxDeserializer implements JsonDeserializer<Object> {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws
                JsonParseException {
            Object result = null;
            if (json.isJsonPrimitive()) {
                result = json.getAsString();
            } else if (json.isJsonObject()) {
                // Delegating to the context reuses the same Gson setup, so RylxObject's fields are
                // matched by their own names.
                result = context.deserialize(json, RylxObject.class);
            }
            return result;
        }
    }

    /**
     * Unlike FxdjEnum and RylxEnum, code here is an Integer, so a non-numeric code in the JSON
     * makes Gson fail the parse instead of storing text.
     */
    public static class RwlxEnum {
        @SerializedName(value = "code", alternate = "CODE")
        private Integer code;

        @SerializedName(value = "name", alternate = "NAME")
        private String name;

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class FxdjEnum {
        @SerializedName(value = "code", alternate = "CODE")
        private String code;

        @SerializedName(value = "name", alternate = "NAME")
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
     * Besides the code and name pair it carries tableName and yslx, each also accepted under an
     * upper-case key.
     */
    public static class RylxEnum {
        @SerializedName(value = "code", alternate = "CODE")
        private String code;

        @SerializedName(value = "name", alternate = "NAME")
        private String name;

        @SerializedName(value = "tableName", alternate = "TABLENAME")
        private String tableName;

        @SerializedName(value = "yslx", alternate = "YSLX")
        private String yslx;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getTableName() {
            return tableName;
        }

        public String getYslx() {
            return yslx;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setYslx(String yslx) {
            this.yslx = yslx;
        }
    }

    /**
     * Its fields have no SerializedName, so only the exact lower-camel keys code, name, sjCode and
     * sjName are filled, unlike the upper-case alternates the other nested classes accept.
     */
    public class RylxObject {
        private String code;
        private String name;
        private String sjCode;
        private String sjName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSjCode() {
            return sjCode;
        }

        public String getSjName() {
            return sjName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSjCode(String sjCode) {
            this.sjCode = sjCode;
        }

        public void setSjName(String sjName) {
            this.sjName = sjName;
        }
    }
}
