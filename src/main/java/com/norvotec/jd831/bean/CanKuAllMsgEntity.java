/*
 * Holds a serializable two-level structure. The outer object carries ckBh, mc and a list of
 * YzdKcHxpListBean entries, and each entry carries hxpBh, hxpMc and its own list of HxpGgIntBean.
 * State lives only in private fields reached through plain getters and setters, with no validation
 * and no required call order.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class CanKuAllMsgEntity implements Serializable {

    private String ckBh;
    private String mc;
    /**
     * Stays null until setYzdKcHxpList is called. The setter keeps the caller's list reference, so
     * later changes to that list show through the getter.
     */
    private List<YzdKcHxpListBean> yzdKcHxpList;

    public String getCkBh() {
        return ckBh;
    }

    public String getMc() {
        return mc;
    }

    public List<YzdKcHxpListBean> getYzdKcHxpList() {
        return yzdKcHxpList;
    }

    public void setCkBh(String ckBh) {
        this.ckBh = ckBh;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setYzdKcHxpList(List<YzdKcHxpListBean> yzdKcHxpList) {
        this.yzdKcHxpList = yzdKcHxpList;
    }

    /**
     * Static, so entries hold no reference to an outer instance and can be built or serialized on
     * their own.
     */
    public static class YzdKcHxpListBean  implements Serializable {

        private String hxpBh;
        private String hxpMc;
        private List<HxpGgIntBean> yzdKcHxpGgList;

        public String getHxpBh() {
            return hxpBh;
        }

        public String getHxpMc() {
            return hxpMc;
        }

        public List<HxpGgIntBean> getYzdKcHxpGgList() {
            return yzdKcHxpGgList;
        }

        public void setHxpBh(String hxpBh) {
            this.hxpBh = hxpBh;
        }

        public void setHxpMc(String hxpMc) {
            this.hxpMc = hxpMc;
        }

        public void setYzdKcHxpGgList(List<HxpGgIntBean> yzdKcHxpGgList) {
            this.yzdKcHxpGgList = yzdKcHxpGgList;
        }

    }
}
