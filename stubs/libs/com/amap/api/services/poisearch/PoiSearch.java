package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapRest;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AMap search's PoiSearch (com.amap.api:search): asks AMap's place service (AMapRest) for a page of
 * places, by words, types and city (/v3/place/text), or within a circle, nearest first (/v3/place/around), and
 * hands the result to the listener on the main thread with 1000, or null with the error code.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        SearchBound circle = bound;
        AMapRest.async(() -> {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("keywords", query.keyword);
            params.put("types", query.types);
            params.put("city", query.city);
            params.put("offset", String.valueOf(query.pageSize));
            params.put("page", String.valueOf(query.pageNum));
            if (circle != null) {
                params.put("location", AMapRest.location(circle.center));
                params.put("radius", String.valueOf(circle.radius));
                params.put("sortrule", circle.distanceSort ? "distance" : "weight");
            }
            JSONObject answer = AMapRest.get(circle != null ? "/v3/place/around" : "/v3/place/text", params);
            JSONArray found = answer.optJSONArray("pois");
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (int i = 0; found != null && i < found.length(); i++) {
                pois.add(AMapRest.poi(found.optJSONObject(i)));
            }
            int count = answer.optInt("count");
            return new PoiResult(query, pois, (count + query.pageSize - 1) / query.pageSize);
        }, (result, code) -> {
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    /** The words, the types ("|" between them), the city, and the page asked for. */
    public static class Query {
        final String keyword;
        final String types;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCity() {
            return city;
        }
    }

    /** A circle around a point, in metres; nearest first when distanceSort. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }
}
