/*
 * Holds one device's detail record as parsed from JSON, where each field is filled from the key in
 * its @SerializedName annotation, so a Java name may differ in case from its key (imeiId goes into
 * imeiID). The top level keeps scalar fields plus one Sbzt and five arrays of nested records:
 * Cyrz, Cyrw, Pzrz, Gjxx and Kgmrz. DoorState, with a numeric code, and State, with a text code,
 * are small code-and-name holders shared by the nested records. Cyrw, Gjxx, DoorState and State
 * implement Parcelable, each writing its fields in the order its Parcel constructor reads them.
 */
package com.norvotec.jd831.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The getters and setters below only read and store fields, and none of them checks or converts a
 * value, so whatever Gson wrote, including null for a missing key, is what callers read.
 */
public class CyDeviceDetailEntity {

    /**
     * Fields typed Object take whatever JSON value arrives: with Gson's default handling a number
     * becomes a Double, an object a map and an array a list, so callers must check the runtime
     * type before using it.
     */
    @SerializedName("state") private Object state;
    @SerializedName("wclgjs") private Object wclgjs;
    @SerializedName("xzqhmc") private String xzqhmc;
    @SerializedName("dwdm") private String dwdm;
    @SerializedName("dwmc") private String dwmc;
    @SerializedName("version") private String version;
    /**
     * A primitive long stays 0 when the key is absent or null, so a 0 here cannot be told apart
     * from a missing slotNum; id below behaves the same way.
     */
    @SerializedName("slotNum") private long slotNum;
    @SerializedName("password") private Object password;
    @SerializedName("xzqhdm") private String xzqhdm;
    @SerializedName("samStatus") private Object samStatus;
    @SerializedName("userName") private Object userName;
    @SerializedName("id") private long id;
    /**
     * A single nested object, left null when the key is absent.
     */
    @SerializedName("sbzt") private Sbzt sbzt;
    @SerializedName("url") private String url;
    @SerializedName("cardNo") private String cardNo;
    /**
     * The JSON key is imeiId but the field is imeiID; the field can be renamed only while the
     * annotation keeps the key spelling.
     */
    @SerializedName("imeiId") private String imeiID;
    @SerializedName("name") private String name;
    /**
     * Each array is null, not empty, when its key is missing; an empty JSON array gives a
     * zero-length array instead.
     */
    @SerializedName("cyrzs") private Cyrz[] cyrzs;
    @SerializedName("cyrws") private Cyrw[] cyrws;
    @SerializedName("pzrzs") private Pzrz[] pzrzs;
    @SerializedName("gjxxs") private Gjxx[] gjxxs;
    @SerializedName("kgmrzs") private Kgmrz[] kgmrzs;



    /**
     * Plain log entry with five String fields and no parcel form; slotIndex arrives as a String
     * here, so any numeric use has to parse it first.
     */
    public static class Cyrz {

        @SerializedName("logTime") private String logTime;
        @SerializedName("bottleCode") private String bottleCode;
        @SerializedName("address") private String address;
        @SerializedName("slotIndex") private String slotIndex;
        @SerializedName("log") private String log;

        public String getLogTime() {
            return logTime;
        }

        public String getBottleCode() {
            return bottleCode;
        }

        public String getAddress() {
            return address;
        }

        public String getSlotIndex() {
            return slotIndex;
        }

        public String getLog() {
            return log;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public void setBottleCode(String bottleCode) {
            this.bottleCode = bottleCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSlotIndex(String slotIndex) {
            this.slotIndex = slotIndex;
        }

        public void setLog(String log) {
            this.log = log;
        }
    }

    /**
     * Record that can also be passed through a Parcel; only the ten fields that writeToParcel
     * writes take part in that trip.
     */
    public static class Cyrw implements Parcelable {

        @SerializedName("rwZt") private Object rwZt;
        @SerializedName("interval") private Object interval;
        @SerializedName("cleanNum") private long cleanNum;
        @SerializedName("cnt") private long cnt;
        @SerializedName("amount") private String amount;
        @SerializedName("rwMs") private String rwMS;
        @SerializedName("jhId") private long jhID;
        /**
         * The JSON key is type, but the value is a DoorState object with a numeric code and a
         * name, not a plain string.
         */
        @SerializedName("type") private DoorState type;
        /**
         * Times such as startTime and xfSj are kept as the raw strings from the JSON; nothing in
         * this class parses them.
         */
        @SerializedName("startTime") private String startTime;
        @SerializedName("xfSj") private String xfSj;
        @SerializedName("xfrId") private long xfrID;
        @SerializedName("xfrXm") private String xfrXm;
        /**
         * A null array survives the parcel trip as null, because writeStringArray marks it and
         * createStringArray returns null for that mark.
         */
        @SerializedName("pzcws") private String[] pzcws;

        /**
         * Reads the values in the exact order writeToParcel wrote them: long, string, string,
         * long, parcelable, string, long, string, long, string array. Adding or reordering a field
         * needs the same change in both places, or later reads pick up the wrong bytes. Fields not
         * read here keep their default values on the rebuilt copy.
         */
        public Cyrw(Parcel parcel) {
            xfrID = parcel.readLong();
            xfSj = parcel.readString();
            rwMS = parcel.readString();
            jhID = parcel.readLong();
            // readParcelable needs a class loader that can see DoorState; it returns null when a
            // null type was written.
            type = parcel.readParcelable(DoorState.class.getClassLoader());
            startTime = parcel.readString();
            cleanNum = parcel.readLong();
            amount = parcel.readString();
            cnt = parcel.readLong();
            pzcws = parcel.createStringArray();
        }

        /**
         * The Parcelable framework finds this static CREATOR to rebuild instances; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<Cyrw> CREATOR = new Creator<Cyrw>() {
            @Override
            public Cyrw createFromParcel(Parcel in) {
                return new Cyrw(in);
            }

            @Override
            public Cyrw[] newArray(int size) {
                return new Cyrw[size];
            }
        };

        public Object getRwZt() {
            return rwZt;
        }

        public Object getInterval() {
            return interval;
        }

        public long getCleanNum() {
            return cleanNum;
        }

        public long getCnt() {
            return cnt;
        }

        public String getAmount() {
            return amount;
        }

        public String getRwMS() {
            return rwMS;
        }

        public long getJhID() {
            return jhID;
        }

        /**
         * Returns null when the type key was absent or the parcel carried a null marker for it.
         */
        public DoorState getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getXfSj() {
            return xfSj;
        }

        public long getXfrID() {
            return xfrID;
        }

        public String getXfrXm() {
            return xfrXm;
        }

        public String[] getPzcws() {
            return pzcws;
        }

        public void setRwZt(Object rwZt) {
            this.rwZt = rwZt;
        }

        public void setInterval(Object interval) {
            this.interval = interval;
        }

        public void setCleanNum(long cleanNum) {
            this.cleanNum = cleanNum;
        }

        public void setCnt(long cnt) {
            this.cnt = cnt;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRwMS(String rwMS) {
            this.rwMS = rwMS;
        }

        public void setJhID(long jhID) {
            this.jhID = jhID;
        }

        public void setType(DoorState type) {
            this.type = type;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setXfSj(String xfSj) {
            this.xfSj = xfSj;
        }

        public void setXfrID(long xfrID) {
            this.xfrID = xfrID;
        }

        public void setXfrXm(String xfrXm) {
            this.xfrXm = xfrXm;
        }

        public void setPzcws(String[] pzcws) {
            this.pzcws = pzcws;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is handed on unchanged to the nested DoorState write.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeLong(xfrID);
            parcel.writeString(xfSj);
            parcel.writeString(rwMS);
            parcel.writeLong(jhID);
            // writeParcelable records DoorState's class name ahead of its fields, which lets
            // readParcelable rebuild it; a null type is written as a null marker.
            parcel.writeParcelable(type, i);
            parcel.writeString(startTime);
            parcel.writeLong(cleanNum);
            parcel.writeString(amount);
            parcel.writeLong(cnt);
            parcel.writeStringArray(pzcws);
        }
    }

    /**
     * Plain record whose action is a DoorState; slotIndex and both capacity values arrive as
     * Strings, not numbers.
     */
    public static class Pzrz {

        @SerializedName("slotIndex") private String slotIndex;
        @SerializedName("action") private DoorState action;
        @SerializedName("assignTime") private String assignTime;
        @SerializedName("assignUser") private String assignUser;
        @SerializedName("useCapacity") private String useCapacity;
        @SerializedName("code") private String code;
        @SerializedName("residueCapacity") private String residueCapacity;

        public String getSlotIndex() {
            return slotIndex;
        }

        public DoorState getAction() {
            return action;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public String getAssignUser() {
            return assignUser;
        }

        public String getUseCapacity() {
            return useCapacity;
        }

        public String getCode() {
            return code;
        }

        public String getResidueCapacity() {
            return residueCapacity;
        }

        public void setSlotIndex(String slotIndex) {
            this.slotIndex = slotIndex;
        }

        public void setAction(DoorState action) {
            this.action = action;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public void setAssignUser(String assignUser) {
            this.assignUser = assignUser;
        }

        public void setUseCapacity(String useCapacity) {
            this.useCapacity = useCapacity;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setResidueCapacity(String residueCapacity) {
            this.residueCapacity = residueCapacity;
        }
    }

    /**
     * Parcelable record with one nested State; its boxed clrbh may be null, unlike the primitive
     * id.
     */
    public static class Gjxx implements Parcelable {

        @SerializedName("clsj") private String clsj;
        @SerializedName("logTime") private String logTime;
        @SerializedName("alarm") private String alarm;
        @SerializedName("message") private String message;
        @SerializedName("remark") private String remark;
        @SerializedName("id") private long id;
        @SerializedName("state") private State state;
        @SerializedName("clrxm") private String clrxm;
        /**
         * Long rather than long, so a missing or null clrbh stays null instead of becoming 0.
         */
        @SerializedName("clrbh") private Long clrbh;

        /**
         * Reads values in the order writeToParcel wrote them: id, four strings, State, clrbh,
         * clrxm, clsj; both methods must change together.
         */
        public Gjxx(Parcel parcel) {
            id = parcel.readLong();
            logTime = parcel.readString();
            alarm = parcel.readString();
            message = parcel.readString();
            remark = parcel.readString();
            // State needs its own class loader here; a state written as null reads back as null.
            state = parcel.readParcelable(State.class.getClassLoader());
            // -1 marks a missing clrbh
            long tmpName = parcel.readLong();
            // Example: a clrbh of 42 is written as 42 and read back as 42, while null is written
            // as -1 and read back as null; a real clrbh of -1 also comes back as null.
            clrbh = tmpName == -1 ? null : tmpName;
            clrxm = parcel.readString();
            clsj = parcel.readString();
        }

        /**
         * Creator the Parcelable framework uses to rebuild Gjxx objects from a parcel.
         */
        public static final Creator<Gjxx> CREATOR = new Creator<Gjxx>() {
            @Override
            public Gjxx createFromParcel(Parcel in) {
                return new Gjxx(in);
            }

            @Override
            public Gjxx[] newArray(int size) {
                return new Gjxx[size];
            }
        };

        public String getClsj() {
            return clsj;
        }

        public String getAlarm() {
            return alarm;
        }

        /**
         * May return null when no clrbh was parsed or set; unboxing it straight into a long would
         * throw NullPointerException.
         */
        public Long getClrbh() {
            return clrbh;
        }

        public String getLogTime() {
            return logTime;
        }

        public String getMessage() {
            return message;
        }

        public String getRemark() {
            return remark;
        }

        public long getId() {
            return id;
        }

        public State getState() {
            return state;
        }

        public String getClrxm() {
            return clrxm;
        }

        public void setClsj(String clsj) {
            this.clsj = clsj;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        /**
         * Passing null is allowed; writeToParcel then stores -1 in its place.
         */
        public void setClrbh(Long clrbh) {
            this.clrbh = clrbh;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setState(State state) {
            this.state = state;
        }

        public void setClrxm(String clrxm) {
            this.clrxm = clrxm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeLong(id);
            parcel.writeString(logTime);
            parcel.writeString(alarm);
            parcel.writeString(message);
            parcel.writeString(remark);
            parcel.writeParcelable(state, i);
            // A null Long cannot be written as a long, so -1 goes in its place and the Parcel
            // constructor turns it back into null.
            parcel.writeLong(clrbh != null ? clrbh : -1);
            parcel.writeString(clrxm);
            parcel.writeString(clsj);
        }
    }

    /**
     * Plain record whose doorState uses State, so its code is a String, unlike the DoorState
     * fields in Sbzt.
     */
    public static class Kgmrz {

        @SerializedName("createTime") private String createTime;
        @SerializedName("doorState") private State doorState;
        @SerializedName("label") private String label;

        public String getCreateTime() {
            return createTime;
        }

        public State getDoorState() {
            return doorState;
        }

        public String getLabel() {
            return label;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDoorState(State doorState) {
            this.doorState = doorState;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Single status object: tempNow, tempSet, power, air and location stay as Strings, while the
     * six DoorState fields each carry a numeric code and a name.
     */
    public static class Sbzt {

        @SerializedName("air") private String air;
        /**
         * The top-level class also has a samStatus key, typed there as an untyped Object; the two
         * are separate fields.
         */
        @SerializedName("samStatus") private DoorState samStatus;
        @SerializedName("doorState") private DoorState doorState;
        @SerializedName("state") private DoorState state;
        @SerializedName("tempNow") private String tempNow;
        @SerializedName("powerMode") private DoorState powerMode;
        @SerializedName("power") private String power;
        @SerializedName("location") private String location;
        @SerializedName("tempSet") private String tempSet;
        @SerializedName("lockState") private DoorState lockState;
        @SerializedName("frigerState") private DoorState frigerState;

        public String getAir() {
            return air;
        }

        public DoorState getSamStatus() {
            return samStatus;
        }

        public DoorState getDoorState() {
            return doorState;
        }

        public DoorState getState() {
            return state;
        }

        public String getTempNow() {
            return tempNow;
        }

        public DoorState getPowerMode() {
            return powerMode;
        }

        public String getPower() {
            return power;
        }

        public String getLocation() {
            return location;
        }

        public String getTempSet() {
            return tempSet;
        }

        public DoorState getLockState() {
            return lockState;
        }

        public DoorState getFrigerState() {
            return frigerState;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public void setSamStatus(DoorState samStatus) {
            this.samStatus = samStatus;
        }

        public void setDoorState(DoorState doorState) {
            this.doorState = doorState;
        }

        public void setState(DoorState state) {
            this.state = state;
        }

        public void setTempNow(String tempNow) {
            this.tempNow = tempNow;
        }

        public void setPowerMode(DoorState powerMode) {
            this.powerMode = powerMode;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setTempSet(String tempSet) {
            this.tempSet = tempSet;
        }

        public void setLockState(DoorState lockState) {
            this.lockState = lockState;
        }

        public void setFrigerState(DoorState frigerState) {
            this.frigerState = frigerState;
        }
    }

    /**
     * Code-and-name pair with a numeric code; Gson reads code as a JSON number, and a missing code
     * leaves 0.
     */
    public static class DoorState implements Parcelable {

        @SerializedName("code") private long code;
        @SerializedName("name") private String name;

        /**
         * Reads code then name, the same order writeToParcel uses.
         */
        public DoorState(Parcel parcel) {
            code = parcel.readLong();
            name = parcel.readString();
        }

        public static final Creator<DoorState> CREATOR = new Creator<DoorState>() {
            @Override
            public DoorState createFromParcel(Parcel in) {
                return new DoorState(in);
            }

            @Override
            public DoorState[] newArray(int size) {
                return new DoorState[size];
            }
        };

        public long getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Called through Cyrw.writeToParcel when a Cyrw is parceled, and usable on its own as
         * well.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeLong(code);
            parcel.writeString(name);
        }
    }

    /**
     * Same code-and-name shape as DoorState, but code is a String, so Gson accepts a numeric or
     * text code and keeps it as text.
     */
    public static class State implements Parcelable {

        @SerializedName("code") private String code;
        @SerializedName("name") private String name;

        /**
         * Reads code then name as two strings, matching writeToParcel.
         */
        public State(Parcel parcel) {
            code = parcel.readString();
            name = parcel.readString();
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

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
        public int describeContents() {
            return 0;
        }

        /**
         * Called through Gjxx.writeToParcel when a Gjxx is parceled; writes code then name.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
        }
    }

    public long getSlotNum() {
        return slotNum;
    }

    /**
     * Arrays are returned as stored, so a caller that changes an element changes this entity too.
     */
    public Cyrw[] getCyrws() {
        return cyrws;
    }

    public Sbzt getSbzt() {
        return sbzt;
    }

    public Cyrz[] getCyrzs() {
        return cyrzs;
    }

    public Gjxx[] getGjxxs() {
        return gjxxs;
    }

    public Kgmrz[] getKgmrzs() {
        return kgmrzs;
    }

    public Pzrz[] getPzrzs() {
        return pzrzs;
    }

    /**
     * Returns the raw Object Gson produced for the key, or null when it was absent.
     */
    public Object getPassword() {
        return password;
    }

    public Object getSamStatus() {
        return samStatus;
    }

    public Object getState() {
        return state;
    }

    public Object getUserName() {
        return userName;
    }

    public Object getWclgjs() {
        return wclgjs;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getImeiID() {
        return imeiID;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    /**
     * Setters store the given reference as is, with no null check and no copy.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImeiID(String imeiID) {
        this.imeiID = imeiID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPzrzs(Pzrz[] pzrzs) {
        this.pzrzs = pzrzs;
    }

    public void setSamStatus(Object samStatus) {
        this.samStatus = samStatus;
    }

    public void setCyrzs(Cyrz[] cyrzs) {
        this.cyrzs = cyrzs;
    }

    public void setCyrws(Cyrw[] cyrws) {
        this.cyrws = cyrws;
    }

    public void setGjxxs(Gjxx[] gjxxs) {
        this.gjxxs = gjxxs;
    }

    public void setKgmrzs(Kgmrz[] kgmrzs) {
        this.kgmrzs = kgmrzs;
    }

    public void setSbzt(Sbzt sbzt) {
        this.sbzt = sbzt;
    }

    public void setSlotNum(long slotNum) {
        this.slotNum = slotNum;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWclgjs(Object wclgjs) {
        this.wclgjs = wclgjs;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }
}
