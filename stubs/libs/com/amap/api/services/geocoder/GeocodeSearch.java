package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapRest;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AMap search's GeocodeSearch (com.amap.api:search): a reverse geocode asks AMap's service
 * (/v3/geocode/regeo, see AMapRest) for the address of the nearest place, and hands it to the listener on the
 * main thread with 1000, or null with the error code.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapRest.async(() -> new RegeocodeResult(query, regeocode(query)), (result, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    /** The address of the query's point (the stand-in's own synchronous step, also used by the location client). */
    public static RegeocodeAddress regeocode(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("location", AMapRest.location(query.getPoint()));
        params.put("radius", String.valueOf(Math.round(query.getRadius())));
        params.put("coordsys", query.getLatLonType());
        JSONObject found = AMapRest.get("/v3/geocode/regeo", params).optJSONObject("regeocode");
        JSONObject parts = found == null ? new JSONObject() : found.optJSONObject("addressComponent");
        if (found == null || parts == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
        }
        return new RegeocodeAddress(found.optString("formatted_address"), parts.optString("province"), parts.optString("city"),
                parts.optString("district"), parts.optString("adcode"), parts.optString("township"));
    }
}
