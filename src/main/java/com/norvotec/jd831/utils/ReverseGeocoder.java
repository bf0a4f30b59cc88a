/*
 * Turns a coordinate into a formatted address through AMap's GeocodeSearch and can cache the
 * address with its coordinates in XShareCacheUtils. getLocation shifts a "longitude,latitude" GPS
 * string into AMap coordinates before querying, while getLocationFromAmap queries coordinates that
 * are already AMap ones. The ...AndCache methods wrap those two, writing the cache on success and
 * forwarding to an optional listener. Results arrive asynchronously through listeners, and only
 * the application context is held.
 */
package com.norvotec.jd831.utils;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;

public class ReverseGeocoder {
    /**
     * volatile lets the unlocked read in getInstance see a fully built object.
     */
    private static volatile ReverseGeocoder instance;
    private final Context context;

    // 回调接口
    public interface OnReverseGeocodeListener {
        void onSuccess(String address);
        void onError(String error);
    }

    // 构造函数
    public ReverseGeocoder(Context context) {
        this.context = context.getApplicationContext(); // 使用ApplicationContext防止内存泄漏
    }

    // 双重检查锁定单例模式
    public static ReverseGeocoder getInstance(Context context) {
        // The first caller's context wins. Later calls return that instance whatever context they
        // pass.
        if (instance == null) {
            synchronized (ReverseGeocoder.class) {
                if (instance == null) {
                    instance = new ReverseGeocoder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // 更新缓存中的位置信息
    public static void updateLocationCache(String address,String lon,String lat) {
        // Leaves any cached "code" untouched. Only the four-argument overload writes it.
        XShareCacheUtils.getInstance().putString("city", address);
        XShareCacheUtils.getInstance().putString("lon", lon);
        XShareCacheUtils.getInstance().putString("lat", lat);
    }

    // 进行地址转换并缓存结果（带回调）
    public void getLocationAndCache(String coordinateString, OnReverseGeocodeListener listener) {
        getLocation(coordinateString, new OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                // 解析原始坐标
                if (coordinateString != null && !coordinateString.isEmpty()) {
                    // Splitting again is needed because getLocation does not return the parsed
                    // values. The cache receives the trimmed original GPS strings, not the
                    // converted AMap coordinates.
                    String[] parts = coordinateString.split(",");
                    if (parts.length == 2) {
                        String lon = parts[0].trim();
                        String lat = parts[1].trim();
                        // 更新缓存
                        updateLocationCache(address,lon,lat);
                    }
                }

                // 回调
                if (listener != null) {
                    listener.onSuccess(address);
                }
            }

            @Override
            public void onError(String error) {
                // 回调错误
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    // 重载方法（不带回调）
    public void getLocationAndCache(String coordinateString) {
        // A null listener is allowed here because the wrapper checks it before each call.
        getLocationAndCache(coordinateString, null);
    }

    // 根据高德地图经纬度获取地址并缓存（带回调）
    public void getLocationFromAmapAndCache(double amapLongitude, double amapLatitude, OnReverseGeocodeListener listener) {
        getLocationFromAmap(amapLongitude, amapLatitude, new OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                // 更新缓存
                updateLocationCache(address,String.valueOf(amapLongitude),String.valueOf(amapLatitude));

                // 回调
                if (listener != null) {
                    listener.onSuccess(address);
                }
            }

            @Override
            public void onError(String error) {
                // 回调错误
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    // 重载方法（不带回调）
    public void getLocationFromAmapAndCache(double amapLongitude, double amapLatitude) {
        getLocationFromAmapAndCache(amapLongitude, amapLatitude, null);
    }

    // 更新缓存
    public static void updateLocationCache(String address, String lon, String lat, String code) {
        XShareCacheUtils.getInstance().putString("city", address);
        XShareCacheUtils.getInstance().putString("lon", lon);
        XShareCacheUtils.getInstance().putString("lat", lat);
        XShareCacheUtils.getInstance().putString("code", code);
    }

    // 地址转换方法（不自动缓存）
    public void getLocation(final String coordinateString, final OnReverseGeocodeListener listener) {
        XKLog.d("coordinateString" + coordinateString);

        // listener must be non-null, since every exit reports through it. A null or empty string
        // reports "-".
        if (coordinateString == null || coordinateString.isEmpty()) {
            listener.onError("-");
            return;
        }

        // 解析经纬度
        String[] coordinates = coordinateString.split(",");
        // Exactly two parts are required, so "1,2,3" or text with no comma is rejected.
        if (coordinates.length != 2) {
            listener.onError("定位转换出错：坐标格式错误");
            return;
        }

        // Longitude comes first, so "116.40,39.90" gives longitude 116.40 and latitude 39.90.
        // Non-numeric text makes parseDouble throw to the caller instead of reaching onError.
        double latitude = Double.parseDouble(coordinates[1].trim());
        double longitude = Double.parseDouble(coordinates[0].trim());

        // 将经纬度转换为高德地图经纬度
        CoordinateConverter converter = new CoordinateConverter(context);
        // The input is treated as GPS and shifted into AMap coordinates, because the query below
        // declares GeocodeSearch.AMAP. Skipping this step would look up a shifted point.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng amapLatLng = converter.convert();

        // 使用高德地图的地址转换功能
        GeocodeSearch geocoderSearch;
        try {
            // Construction can throw, so failures reach onError rather than the caller.
            geocoderSearch = new GeocodeSearch(context);
        } catch (Exception e) {
            listener.onError("定位转换出错：无法创建地理编码搜索对象");
            return;
        }

        // The listener must be set before getFromLocationAsyn, whose result arrives only here.
        // Forward lookups are never issued, so onGeocodeSearched does nothing.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Success needs both CODE_AMAP_SUCCESS and a non-null address. Any other code is
                // reported with its number appended.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        listener.onSuccess(address);
                    } else {
                        listener.onError("定位转换出错：地址不存在");
                    }
                } else {
                    listener.onError("定位转换出错: " + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // 创建逆地理编码查询
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(amapLatLng.latitude, amapLatLng.longitude), 1.0f, GeocodeSearch.AMAP);
        // 1.0f is the search radius in metres. The call returns at once, and the address comes
        // back through the listener above.
        geocoderSearch.getFromLocationAsyn(query);
    }

    // 根据高德地图经纬度直接获取地址（不自动缓存）
    public void getLocationFromAmap(double amapLongitude, double amapLatitude, final OnReverseGeocodeListener listener) {
        // This is the same lookup without conversion. LatLonPoint takes latitude first, while this
        // method takes longitude first.
        GeocodeSearch geocoderSearch;
        try {
            geocoderSearch = new GeocodeSearch(context);
        } catch (Exception e) {
            listener.onError("定位转换出错：无法创建地理编码搜索对象");
            return;
        }

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        listener.onSuccess(address);
                    } else {
                        listener.onError("定位转换出错：地址不存在");
                    }
                } else {
                    listener.onError("定位转换出错: " + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // 创建逆地理编码查询
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(amapLatitude, amapLongitude), 1.0f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
}
