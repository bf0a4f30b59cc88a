/*
 * Fetches nearby inspection points from SewageApiService and turns each GldwVO record into an AMap
 * PoiItem for map display. A page request is built from the caller's position cut to six decimals,
 * the asynchronous result is converted record by record, and the callback receives the PoiItem
 * list together with a map from each item's POI id back to its source record. A record that fails
 * conversion is skipped rather than failing the page, and every produced item is marked with
 * COLOR_BLUE in its tel field.
 */
package com.norvotec.jd831.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.norvotec.jd831.bean.GldwVO;
import com.norvotec.jd831.bean.LgPage;
import com.norvotec.jd831.bean.LgWsCydQuery;
import com.norvotec.jd831.net.SewageApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockLocationGenerator {

    
    // 使用PoiItem的tel字段存储颜色标识
    public static final String COLOR_BLUE = "BLUE";
    
    /**
     * The paging call reports through onSuccess with both the list and the id-to-record map, or
     * through onError with the service's error string unchanged.
     */
    public interface MockLocationCallback {
        void onSuccess(List<PoiItem> poiItems);
        void onSuccess(List<PoiItem> poiItems, Map<String, GldwVO> gldwDataMap);
        void onError(String error);
    }
    
    /**
     * 将GLDW实体转换为PoiItem对象
     * @param gldwItem GLDW实体对象
     * @return PoiItem对象，如果转换失败返回null
     */
    private static PoiItem convertGldwToPoiItem(GldwVO gldwItem) {
        try {
            // 检查坐标有效性
            if (gldwItem.getJd() == null || gldwItem.getWd() == null) {
                // A missing longitude or latitude returns null, and the caller then leaves the
                // record out.
                return null;
            }
            
            double lat = 0;
            double lng = 0;
            
            // wd is read as latitude and jd as longitude, matching how the query sets them from
            // currentLat and currentLng; a non-numeric string throws and the catch returns null.
            lat = Double.parseDouble(gldwItem.getWd());
            lng = Double.parseDouble(gldwItem.getJd());

            // 创建LatLonPoint对象
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            
            // 获取名称，如果为空使用默认名称
            String name = gldwItem.getMc() != null ? gldwItem.getMc() : "未知点位";
            
            // 获取ID
            String poiId = gldwItem.getBh() != null ? String.valueOf(gldwItem.getBh()) : "unknown";
            
            // 创建PoiItem对象
            PoiItem poiItem = new PoiItem(poiId, latLonPoint, name, 
                                        gldwItem.getJlStr() != null ? gldwItem.getJlStr() : "距离未知");
            
            // 设置类型和其他信息
            poiItem.setTypeDes("");
            poiItem.setProvinceName("");
            poiItem.setCityName("");
            poiItem.setAdName("");
            poiItem.setAdCode("");
            
            // 设置距离信息
            if (gldwItem.getJl() != null) {
                // jl must parse as an integer: "12.5" throws NumberFormatException, so the whole
                // point is dropped even when its coordinates were valid.
                poiItem.setDistance(Integer.parseInt(gldwItem.getJl()));
            }
            // Every converted point carries the same marker value, so the color cannot tell points
            // apart.
            poiItem.setTel(COLOR_BLUE);
            
            return poiItem;
            
        } catch (Exception e) {
            // 转换失败，跳过这个数据点
            return null;
        }
    }

    
    /**
     * 从API获取巡检点位数据并转换为PoiItem对象（默认第一页）
     * @param context Android Context
     * @param currentLat 当前纬度
     * @param currentLng 当前经度
     * @param maxCount 每页数量
     * @param callback 回调接口
     */
    public static void generateMockLocationsFromApi(android.content.Context context, double currentLat, double currentLng, int maxCount, MockLocationCallback callback) {
        // The page is fixed at 1 and maxCount becomes the rows value.
        generateMockLocationsFromApiWithPage(context, currentLat, currentLng, maxCount, 1, callback);
    }
    
    /**
     * 从API获取巡检点位数据并转换为PoiItem对象，支持分页
     * @param context Android Context
     * @param currentLat 当前纬度
     * @param currentLng 当前经度
     * @param pageSize 每页大小（使用rows参数）
     * @param page 页码（从1开始）
     * @param callback 回调接口
     */
    public static void generateMockLocationsFromApiWithPage(android.content.Context context, double currentLat, double currentLng, int pageSize, int page, MockLocationCallback callback) {
        // 构建查询参数
        LgWsCydQuery queryParams = new LgWsCydQuery();
        // page is passed through unchanged and counts from 1.
        queryParams.setPage(page);
        queryParams.setRows(pageSize);
        // Longitude goes into jd and latitude into wd, both as strings from truncateTo6Decimals.
        queryParams.setJd(truncateTo6Decimals(currentLng));   // 截取到6位小数
        queryParams.setWd(truncateTo6Decimals(currentLat));  // 截取到6位小数
        
        // 直接调用SewageApiService
        SewageApiService.getGldwList(context, queryParams, new SewageApiService.GldwListCallback() {
            @Override
            public void onSuccess(LgPage<GldwVO> result) {
                List<PoiItem> poiItems = new ArrayList<>();
                Map<String, GldwVO> gldwDataMap = new HashMap<>();
                
                // 处理分页返回的记录
                if (result.getRecords() != null && !result.getRecords().isEmpty()) {
                    // Records with the same bh, or several with null bh that all become "unknown",
                    // each stay in the list, but the map keeps only the last record for that id.
                    for (GldwVO gldwItem : result.getRecords()) {
                        PoiItem poiItem = convertGldwToPoiItem(gldwItem);
                        if (poiItem != null) {
                            poiItems.add(poiItem);
                            // 存储GldwVO数据，使用POI ID作为key
                            gldwDataMap.put(poiItem.getPoiId(), gldwItem);
                        }
                    }
                }
                
                // A null or empty records list still reports success, with an empty list and an
                // empty map.
                callback.onSuccess(poiItems, gldwDataMap);
            }
            
            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
    
    /**
     * 将double值截取到6位小数
     * @param value 原始double值
     * @return 截取后的字符串
     */
    private static String truncateTo6Decimals(double value) {
        // 放大后取整再缩小，截断而不四舍五入
        double scale = 1000000.0;
        // Example: 116.3974286 × 1e6 = 116397428.6, the long cast gives 116397428, and dividing
        // back yields "116.397428". The cast goes toward zero, so -1.2345678 becomes -1.234567.
        long truncated = (long) (value * scale);
        return String.valueOf((double) truncated / scale);
    }
}
