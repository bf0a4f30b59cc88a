/*
 * Serializable holder for one permit record with plain getters and setters and no derived logic.
 * It groups string fields, a numeric bh, two boxed counts, a list of RouteCity entries and a
 * nested TransportLicense describing a file. Values are stored and returned exactly as given, with
 * no copying or validation. Serializing an instance also serializes the route list and the
 * license, so those must be serializable as well.
 */
package com.norvotec.jd831.ui.works.transport.model;

import java.io.Serializable;
import java.util.List;

public class TransportPermitData implements Serializable {
    /**
     * Changing this breaks reading instances serialized with the previous value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive double, so it reads 0.0 when never set and cannot express absence.
     */
    private double bh;               // 编号
    private String sqdw;             // 申请单位
    private String zsbh;             // 证书编号
    private String fzjg;             // 发证机关
    private String ysdw;             // 运输单位
    private String yslxdh;           // 运输联系电话
    private String yxksrq;           // 有效开始日期
    private String yxjsrq;           // 有效结束日期
    private String fhdw;             // 发货单位
    private String shdw;             // 收货单位
    private String yswp;             // 运输物品
    private String yssl;             // 运输数量
    /**
     * Boxed Long, so it may be null; assigning getYxcs() to a primitive long throws
     * NullPointerException in that case.
     */
    private Long yxcs;               // 有效次数
    /**
     * Also boxed and possibly null, and nothing here relates it to yxcs.
     */
    private Long ysycs;              // 运输已用次数
    /**
     * The list is kept by reference; for serialization both the list implementation and each
     * RouteCity must be serializable.
     */
    private List<RouteCity> balx;    // 路线城市
    /**
     * May be null, and it is serialized along with this object when set.
     */
    private TransportLicense xkz;    // 许可证

    public List<RouteCity> getBalx() {
        return balx;
    }

    public double getBh() {
        return bh;
    }

    public String getFhdw() {
        return fhdw;
    }

    public String getFzjg() {
        return fzjg;
    }

    public String getShdw() {
        return shdw;
    }

    public String getSqdw() {
        return sqdw;
    }

    public TransportLicense getXkz() {
        return xkz;
    }

    public String getYsdw() {
        return ysdw;
    }

    public String getYslxdh() {
        return yslxdh;
    }

    public String getYssl() {
        return yssl;
    }

    public String getYswp() {
        return yswp;
    }

    /**
     * Can return null; unbox only after a null check.
     */
    public Long getYsycs() {
        return ysycs;
    }

    public Long getYxcs() {
        return yxcs;
    }

    public String getYxjsrq() {
        return yxjsrq;
    }

    public String getYxksrq() {
        return yxksrq;
    }

    public String getZsbh() {
        return zsbh;
    }

    public void setBalx(List<RouteCity> balx) {
        this.balx = balx;
    }

    public void setBh(double bh) {
        this.bh = bh;
    }

    public void setFhdw(String fhdw) {
        this.fhdw = fhdw;
    }

    public void setFzjg(String fzjg) {
        this.fzjg = fzjg;
    }

    public void setShdw(String shdw) {
        this.shdw = shdw;
    }

    public void setSqdw(String sqdw) {
        this.sqdw = sqdw;
    }

    public void setXkz(TransportLicense xkz) {
        this.xkz = xkz;
    }

    public void setYsdw(String ysdw) {
        this.ysdw = ysdw;
    }

    public void setYslxdh(String yslxdh) {
        this.yslxdh = yslxdh;
    }

    public void setYssl(String yssl) {
        this.yssl = yssl;
    }

    public void setYswp(String yswp) {
        this.yswp = yswp;
    }

    public void setYsycs(Long ysycs) {
        this.ysycs = ysycs;
    }

    public void setYxcs(Long yxcs) {
        this.yxcs = yxcs;
    }

    public void setYxjsrq(String yxjsrq) {
        this.yxjsrq = yxjsrq;
    }

    public void setYxksrq(String yxksrq) {
        this.yxksrq = yxksrq;
    }

    public void setZsbh(String zsbh) {
        this.zsbh = zsbh;
    }

    /**
     * Static nested, so it serializes without any outer TransportPermitData instance and carries
     * its own serialVersionUID.
     */
    public static class TransportLicense implements Serializable{
        private static final long serialVersionUID = 1L;

        /**
         * Typed as Object, so it holds whatever was assigned, and serializing requires that value
         * to be serializable.
         */
        private Object bh; //编号
        private String dx; //大小
        private String hz; //文件后缀
        private String lj; //路径
        private String mc; //名称

        public Object getBh() {
            return bh;
        }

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

        public void setBh(Object bh) {
            this.bh = bh;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }


}
