/*
 * Pairs a string im with an int imPort. The no-argument constructor leaves them at null and 0, and
 * the two-argument constructor sets both at once.
 */
package com.norvotec.jd831.bean;

public class ImPortBean {
    private String im;
    private int imPort;

    public ImPortBean() {
    }

    public String getIm() {
        return im;
    }

    public int getImPort() {
        return imPort;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setImPort(int imPort) {
        this.imPort = imPort;
    }

    public ImPortBean(String im, int imPort) {
        this.im = im;
        this.imPort = imPort;
    }
}
