/*
 * Groups a list of people under one xzqhmc and dwmc. The outer record and each nested RyListBean
 * are read-only, so reflection fills both levels, and ryList stays null, not empty, when unfilled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class ContactListEntity implements Serializable {
    private String xzqhmc;
    private String dwmc;
    private List<RyListBean> ryList;

    public String getXzqhmc() {
        return xzqhmc;
    }

    public String getDwmc() {
        return dwmc;
    }

    public List<RyListBean> getRyList() {
        return ryList;
    }

    /**
     * Static nested, so instances need no enclosing ContactListEntity. It keeps xm and yhXm, and
     * also lxdh and yhBrdhhm, as separate fields, so a caller must choose which of each pair to
     * read.
     */
    public static class RyListBean implements Serializable {
        private String id;
        private String bh;
        private String userId;
        private String xm;
        private String yhXm;
        private String zjhm;
        private String rysflxmc;
        private String lxdh;
        private String yhBrdhhm;
        private String xp;

        public String getId() {
            return id;
        }

        public String getBh() {
            return bh;
        }

        public String getUserId() {
            return userId;
        }

        public String getXm() {
            return xm;
        }

        public String getYhXm() {
            return yhXm;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getRysflxmc() {
            return rysflxmc;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getYhBrdhhm() {
            return yhBrdhhm;
        }

        public String getXp() {
            return xp;
        }
    }
}
