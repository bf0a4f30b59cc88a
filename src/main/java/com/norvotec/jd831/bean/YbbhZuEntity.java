/*
 * Holds one group keyed by rwzBh and rwzMc, with both a single ybbhs string and a list of
 * YbbhvosBean items, each pairing a ybbh value with a boolean choice flag. Nothing here links
 * ybbhs to the list, so callers must keep the two in step themselves.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class YbbhZuEntity implements Serializable {

    private String rwzBh;
    private String rwzMc;
    private String ybbhs;
    private List<YbbhvosBean> ybbhvos;

    public String getRwzBh() {
        return rwzBh;
    }

    public String getRwzMc() {
        return rwzMc;
    }

    public String getYbbhs() {
        return ybbhs;
    }

    public List<YbbhvosBean> getYbbhvos() {
        return ybbhvos;
    }

    public void setRwzBh(String rwzBh) {
        this.rwzBh = rwzBh;
    }

    public void setRwzMc(String rwzMc) {
        this.rwzMc = rwzMc;
    }

    public void setYbbhs(String ybbhs) {
        this.ybbhs = ybbhs;
    }

    public void setYbbhvos(List<YbbhvosBean> ybbhvos) {
        this.ybbhvos = ybbhvos;
    }

    public static class YbbhvosBean implements Serializable {

        private String ybbh;
        /**
         * The accessor pair isChoice and setChoice exposes this as the bean property choice, not
         * isChoice. It reads false until it is set.
         */
        private boolean isChoice;

        public String getYbbh() {
            return ybbh;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public void setYbbh(String ybbh) {
            this.ybbh = ybbh;
        }
    }
}
