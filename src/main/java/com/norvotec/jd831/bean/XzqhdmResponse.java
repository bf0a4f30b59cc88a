/*
 * Mirrors the nested answer shape with one static Serializable class per level. The adcode is
 * reached through getData().getRegeocode().getAddressComponent().getAdcode().
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * Answer of /propaganda/app/xcx/bannr/getXzqhdmByJwd: {status, errorInfo, data: {regeocode:
 * {addressComponent: {adcode}}}}.
 */
public class XzqhdmResponse implements Serializable {
    /**
     * An int, so it reads 0 when the answer lacks it.
     */
    private int status;
    private String errorInfo;
    /**
     * Any level can be null when the answer leaves it out, so callers must check each getter's
     * result before going one level deeper.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private Regeocode regeocode;

        public Regeocode getRegeocode() {
            return regeocode;
        }
    }

    public static class Regeocode implements Serializable {
        private AddressComponent addressComponent;

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponent implements Serializable {
        private String adcode;

        public String getAdcode() {
            return adcode;
        }
    }
}
