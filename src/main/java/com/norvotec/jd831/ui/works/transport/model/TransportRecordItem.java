/*
 * Maps one transport record from JSON through Gson's @SerializedName keys and adds display getters
 * that merge the fields. Status comes from two sources: a locally cached name under the key bh +
 * "_yszt" and the server yszt object. getStatusName chooses between them, and getStatusCode turns
 * that choice into "0" to "3" or falls back to the server code. Times come from dedicated fields
 * first, then from the lxjds route nodes, where lx 0 nodes give start times and lx 1 nodes give
 * arrival. hasTextValue treats both empty text and the literal string "null" as missing.
 */
package com.norvotec.jd831.ui.works.transport.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lannelix.base.utils.XShareCacheUtils;

import java.io.Serializable;
import java.util.List;

public class TransportRecordItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("baxxbh")
    private Long baxxbh;

    /**
     * Primitive long, so a missing JSON key leaves 0; getCachedStatusName then skips the cache and
     * getFormattedYdNo shows "YD0".
     */
    @SerializedName("bh")
    private long bh;

    @SerializedName("bz")
    private String bz;

    @SerializedName("cph")
    private String cph;

    @SerializedName("ewm")
    private String ewm;

    @SerializedName("fcsj")
    private String fcsj;

    @SerializedName("fhdw")
    private String fhdw;

    @SerializedName("hwxx")
    private List<HwxxItem> hwxx;

    @SerializedName("lxjds")
    private List<RouteNode> lxjds;

    /**
     * Primitive int that defaults to 0 when the key is absent; nothing in this class reads it.
     */
    @SerializedName("px")
    private int px;

    @SerializedName("qymc")
    private String qymc;

    @SerializedName("sdsj")
    private String sdsj;

    @SerializedName("shdw")
    private String shdw;

    @SerializedName("sqdw")
    private String sqdw;

    @SerializedName("tbzt")
    private StatusInfo tbzt;

    @SerializedName("xkz")
    private FileInfo xkz;

    @SerializedName("ydh")
    private String ydh;

    @SerializedName("yjsdsj")
    private String yjsdsj;

    @SerializedName("ysdw")
    private String ysdw;

    @SerializedName("yslxdh")
    private String yslxdh;

    @SerializedName("ysrLxdh")
    private String ysrLxdh;

    @SerializedName("ysrXm")
    private String ysrXm;

    @SerializedName("yssl")
    private String yssl;

    @SerializedName("yswp")
    private String yswp;

    @SerializedName("yszt")
    private StatusInfo yszt;

    @SerializedName("zsbh")
    private String zsbh;

    /**
     * Resolves the cached status from local storage.
     */
    private String getCachedStatusName() {
        // Without a positive bh there is no usable cache key, so no lookup is made.
        if (this.bh <= 0) {
            return "";
        }
        // For bh 123 the key is "123_yszt", and any code that caches a status for this record must
        // use the same format.
        String key = this.bh + "_yszt";
        String cachedStatus = XShareCacheUtils.getInstance().getString(key);
        // A null from the cache becomes "", so callers only need TextUtils.isEmpty to test for no
        // cached status.
        if (cachedStatus != null) {
            return cachedStatus;
        }
        return "";
    }

    public Long getBaxxbh() {
        return baxxbh;
    }

    public long getBh() {
        return bh;
    }

    public String getBz() {
        return bz;
    }

    /**
     * Gets the chemical names for display.
     * Prefers yswp field; falls back to extracting names from hwxx if yswp is empty.
     */
    public String getChemicalNames() {
        // Prefer yswp if available
        if (yswp != null && !yswp.isEmpty() && !"null".equals(yswp)) {
            return yswp;
        }
        
        // Fallback: extract from hwxx
        if (hwxx != null && !hwxx.isEmpty()) {
            // Joins goods names in list order with "、", so names A and B give "A、B"; a null hwmc
            // is appended as the text "null" by StringBuilder.
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < hwxx.size(); i++) {
                if (i > 0) {
                    names.append("、");
                }
                names.append(hwxx.get(i).getHwmc());
            }
            return names.toString();
        }
        
        // Null, not empty, when neither yswp nor hwxx supplies a name.
        return null;
    }

    public String getCph() {
        return cph;
    }

    /**
     * Gets the estimated arrival time from lxjds (lx=1 indicates arrival point).
     */
    public String getEstimatedArrival() {
        // Returns the first lx 1 node with a non-null time in list order; unlike
        // getTransportStartTime it accepts an empty string or "null" as a time.
        if (lxjds != null && !lxjds.isEmpty()) {
            for (RouteNode node : lxjds) {
                if (node.getLx() == 1 && node.getSj() != null) {
                    return node.getSj();
                }
            }
        }
        return null;
    }

    public String getEstimatedArrivalTime() {
        // Uses yjsdsj only when it holds real text, otherwise the first lx 1 node time, and the
        // result may be null.
        return hasTextValue(yjsdsj)
                ? yjsdsj
                : getEstimatedArrival();
    }

    public String getEwm() {
        return ewm;
    }

    public String getFcsj() {
        return fcsj;
    }

    public String getFhdw() {
        return fhdw;
    }

    public String getFormattedYdNo() {
        // Uses the server number when present, otherwise builds one from bh, so bh 42 gives
        // "YD42".
        if (hasTextValue(ydh)) {
            return ydh;
        }
        return "YD" + bh;
    }

    public List<HwxxItem> getHwxx() {
        return hwxx;
    }

    public List<RouteNode> getLxjds() {
        return lxjds;
    }

    public int getPx() {
        return px;
    }

    public String getQymc() {
        return qymc;
    }

    public String getSdsj() {
        return sdsj;
    }

    public String getShdw() {
        return shdw;
    }

    public String getSqdw() {
        return sqdw;
    }

    /**
     * Gets the status code for logic and icon display.
     * Maps status names to numeric codes:
     * - 待发车: "0"
     * - 运输中: "1"
     * - 临时停车: "2"
     * - 已送达/已完成: "3"
     */
    public String getStatusCode() {
        // The name already reflects the cache, so a cached "已送达" maps to "3" whatever yszt's code
        // says.
        String statusName = getStatusName();
        
        // Map status names to numeric codes for logic
        if ("待发车".equals(statusName)) {
            return "0";
        } else if ("运输中".equals(statusName)) {
            return "1";
        } else if ("临时停车".equals(statusName)) {
            return "2";
        } else if ("已送达".equals(statusName) || "已完成".equals(statusName)) {
            return "3";
        }
        
        // If we can't map it, try to get from yszt code as fallback
        if (yszt != null && !TextUtils.isEmpty(yszt.getCode())) {
            // Reached when the name is "未知" or a server name outside the four above; the raw
            // server code is returned and may not be one of "0" to "3".
            return yszt.getCode();
        }
        
        // Empty string when neither the name nor yszt's code gives a value.
        return "";
    }

    /**
     * Gets the status name for display.
     * A cached "已送达" wins; otherwise the 'yszt' name, then any cached status.
     */
    public String getStatusName() {
        // The cache is read on every call and nothing is memoized in this object.
        String cached = getCachedStatusName();
        // A cached "已送达" overrides the server; with yszt named "运输中" and that cache entry, this
        // returns "已送达".
        if ("已送达".equals(cached)) {
            return cached;
        }
        if (yszt != null && !TextUtils.isEmpty(yszt.getName())) {
            return yszt.getName();
        }
        // Any other cached status is used only when the server name is missing or empty.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        // With no name from either source, getStatusCode still falls back to yszt's code if one
        // exists.
        return "未知";
    }

    public StatusInfo getTbzt() {
        return tbzt;
    }

    public String getTbztCode() {
        // Empty string when tbzt is null or its code is empty.
        return tbzt != null && !TextUtils.isEmpty(tbzt.getCode())
                ? tbzt.getCode()
                : "";
    }

    /**
     * Gets the time range string formatted as "Start - End".
     * Uses the first and last timestamps of the lx=0 nodes.
     */
    public String getTimeRange() {
        // Returns an empty string rather than null, unlike the start and arrival getters.
        if (lxjds == null || lxjds.isEmpty()) {
            return "";
        }
        
        String earliest = null;
        String latest = null;
        
        // "Earliest" and "latest" mean the first and last lx 0 nodes in list order, not compared
        // times; nodes lx0 "08:00", lx1 "12:00", lx0 "10:00" give "08:00 - 10:00".
        for (RouteNode node : lxjds) {
            if (node.getLx() == 0 && node.getSj() != null) {
                String time = node.getSj();
                if (earliest == null) {
                    earliest = time;
                }
                latest = time;
            }
        }
        
        if (earliest == null) {
            return "";
        }
        
        // If only one node or earliest equals latest, show "Start -"
        if (latest == null || latest.equals(earliest)) {
            // One lx 0 node, or equal first and last times, gives a trailing dash, as in "08:00
            // -".
            return earliest + " -";
        }
        
        return earliest + " - " + latest;
    }

    public String getTransportEndTime() {
        // An empty sdsj or the literal "null" becomes null here.
        return hasTextValue(sdsj) ? sdsj : null;
    }

    public String getTransportStartTime() {
        // fcsj wins when it has real text; otherwise the first lx 0 node with real text is used,
        // and null nodes are skipped.
        if (hasTextValue(fcsj)) {
            return fcsj;
        }

        if (lxjds != null && !lxjds.isEmpty()) {
            for (RouteNode node : lxjds) {
                if (node != null && node.getLx() == 0 && hasTextValue(node.getSj())) {
                    return node.getSj();
                }
            }
        }
        return null;
    }

    public FileInfo getXkz() {
        return xkz;
    }

    public String getYdh() {
        return ydh;
    }

    public String getYjsdsj() {
        return yjsdsj;
    }

    public String getYsdw() {
        return ysdw;
    }

    public String getYslxdh() {
        return yslxdh;
    }

    public String getYsrLxdh() {
        return ysrLxdh;
    }

    public String getYsrXm() {
        return ysrXm;
    }

    public String getYssl() {
        return yssl;
    }

    public String getYswp() {
        return yswp;
    }

    public StatusInfo getYszt() {
        return yszt;
    }

    public String getZsbh() {
        return zsbh;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setTbzt(StatusInfo tbzt) {
        this.tbzt = tbzt;
    }

    public void setYswp(String yswp) {
        this.yswp = yswp;
    }

    public void setYszt(StatusInfo yszt) {
        this.yszt = yszt;
    }

    private boolean hasTextValue(String value) {
        // TextUtils.isEmpty covers null and zero length, and the literal "null" is rejected as
        // well.
        return !TextUtils.isEmpty(value) && !"null".equals(value);
    }

    /**
     * Has no setters, so its fields are filled only by Gson through reflection.
     */
    public static class FileInfo implements Serializable {
        @SerializedName("dx")
        private String dx;

        @SerializedName("hz")
        private String hz;

        @SerializedName("lj")
        private String lj;

        @SerializedName("mc")
        private String mc;

        public String getDx() {
            return dx;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public String getMc() {
            return mc;
        }
    }

    /**
     * Only hwmc feeds derived output, through getChemicalNames; bh has no getter.
     */
    public static class HwxxItem implements Serializable {
        @SerializedName("bh")
        private long bh;

        @SerializedName("dw")
        private String dw;

        @SerializedName("hwjz")
        private double hwjz;

        @SerializedName("hwmc")
        private String hwmc;

        public String getDw() {
            return dw;
        }

        public double getHwjz() {
            return hwjz;
        }

        public String getHwmc() {
            return hwmc;
        }
    }

    /**
     * getTransportStartTime and getTimeRange read lx 0 nodes, getEstimatedArrival reads lx 1
     * nodes, and these getters ignore any other lx value.
     */
    public static class RouteNode implements Serializable {
        @SerializedName("dz")
        private String dz;

        @SerializedName("lx")
        private int lx;

        @SerializedName("sj")
        private String sj;

        public String getDz() {
            return dz;
        }

        public int getLx() {
            return lx;
        }

        public String getSj() {
            return sj;
        }
    }

    /**
     * Shared by both yszt and tbzt; the setters let code replace a status without going through
     * Gson.
     */
    public static class StatusInfo implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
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
}
