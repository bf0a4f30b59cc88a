package com.lannelix.base.net;

/**
 * Answer of the AMap web location services: the IP lookup gives {status, info, infocode,
 * province, city} and the reverse geocoding gives {status, info, infocode, regeocode:
 * {formatted_address}}. status "1" means success; the SDK path fills the same fields by hand.
 */
public class LocationIpEntity {

    private String status;
    private String info;
    private String infocode;
    private String province;
    private String city;
    private RegeocodeBean regeocode;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public RegeocodeBean getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(RegeocodeBean regeocode) {
        this.regeocode = regeocode;
    }

    public static class RegeocodeBean {
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }
}
