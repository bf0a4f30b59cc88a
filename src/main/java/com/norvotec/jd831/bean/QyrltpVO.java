/*
 * Serializable record of a qymc string and a ygxx list of nested QyygxxVO entries, each holding xm
 * and zw strings.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class QyrltpVO implements Serializable {
    private String qymc;
    private List<QyygxxVO> ygxx;

    public String getQymc() {
        return qymc;
    }

    public List<QyygxxVO> getYgxx() {
        return ygxx;
    }

    /**
     * Serializable because the ygxx elements must be serializable for the whole record to
     * serialize.
     */
    public static class QyygxxVO implements Serializable {
        private String xm;
        private String zw;

        public String getXm() {
            return xm;
        }

        public String getZw() {
            return zw;
        }
    }
}
