package com.amap.api.services.geocoder;

/** Stand-in for AMap search's RegeocodeAddress (com.amap.api:search): the address found for a point. */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final String township;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode, String township) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.township = township;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }
}
