/*
 * Turns a coordinate pair into a formatted address with the AMap SDK and reports it through a
 * success or error callback. Input text "longitude,latitude" either goes through a GPS-to-AMap
 * conversion (getLocation) or is taken as AMap coordinates already (getLocationFromAmap,
 * getLocationByLonLat); both paths end in performReverseGeocode, whose answer arrives later on the
 * SDK's listener. The AndCache variants wrap the caller's listener so a success first writes the
 * address and coordinates into XShareCacheUtils under "city", "lon" and "lat". One shared
 * instance, created lazily by getInstance, serves the static entry point.
 */
package com.lannelix.base.utils;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.net.LocationIpEntity;

/**
 * 定位工具类，使用高德地图 SDK 进行坐标转换与反地理编码
 * 职责：
 * 1. 将坐标转换为地址信息
 * 2. 将定位结果数据传递给回调
 * 3. 缓存定位结果
 * 使用单例模式避免重复实例化
 */
public class XLocationMagSDKUtil {



    // 单例模式相关
    private static volatile XLocationMagSDKUtil instance;
    /**
     * Application context used to build the converter and the GeocodeSearch; it is the only
     * per-instance state.
     */
    private final Context context;

    /**
     * 定位结果回调接口
     */
    public interface OnReverseGeocodeListener {
        void onSuccess(String address);
        /**
         * Receives a readable message; the bare text "-" marks empty input in getLocation.
         */
        void onError(String errorMsg);
    }




    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public XLocationMagSDKUtil(Context context) {
        // Keeping the application context means a long-lived instance holds no reference to an
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * 使用坐标字符串进行反地理编码
     *
     * @param coordinateString 坐标字符串，格式为 "经度,纬度"
     * @param listener 定位结果回调
     */
    public void getLocation(String coordinateString, final OnReverseGeocodeListener listener) {
        XKLog.d("coordinateString"+coordinateString);
        // 检查参数有效性
        if (coordinateString == null || coordinateString.isEmpty()) {
            // The listener is used here and below without a null check, so direct callers must
            // pass one.
            listener.onError("-");
            return;
        }
        // 解析坐标字符串
        String[] parts = coordinateString.split(",");
        if (parts.length != 2) {
            listener.onError("定位转换出错：坐标格式错误");
            return;
        }
        try {
            // Index 1 is latitude and index 0 longitude, e.g. "116.40,39.90" gives longitude
            // 116.40 and latitude 39.90; a non-numeric part ends in the NumberFormatException
            // branch.
            double latitude = Double.parseDouble(parts[1].trim());
            double longitude = Double.parseDouble(parts[0].trim());

            // 高德地图坐标系转换
            CoordinateConverter converter = new CoordinateConverter(context);
            // The input is read as GPS coordinates and converted into the AMap system; the
            // converted position, not the input, is what gets geocoded.
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng position = converter.convert();

            // 执行反地理编码
            performReverseGeocode(position.longitude, position.latitude, listener);
        } catch (NumberFormatException e) {
            listener.onError("定位转换出错：坐标格式错误");
        } catch (Exception e) {
            // Any other failure, e.g. from the conversion, reports the exception's message.
            listener.onError("定位转换出错：" + e.getMessage());
        }
    }

    /**
     * 使用坐标字符串进行反地理编码，并将结果缓存
     *
     * @param coordinateString 坐标字符串，格式为 "经度,纬度"
     * @param listener 定位结果回调
     */
    public void getLocationAndCache(String coordinateString, final OnReverseGeocodeListener listener) {
        // 包装原始回调，添加缓存逻辑
        OnReverseGeocodeListener wrappedListener = new OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                // 在回调成功时自动缓存定位信息
                if (coordinateString != null && !coordinateString.isEmpty()) {
                    // 解析坐标，格式为 "经度,纬度"
                    String[] parts = coordinateString.split(",");
                    if (parts.length == 2) {
                        String longitude = parts[0].trim();
                        String latitude = parts[1].trim();
                        // The cached longitude and latitude are the trimmed input strings, not the
                        // converted position that was geocoded.
                        updateLocationCache(address, longitude, latitude);
                    }
                }

                // 调用原始回调
                if (listener != null) {
                    // The cache is updated before the caller's onSuccess runs; a null listener
                    // makes the call cache-only.
                    listener.onSuccess(address);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // 调用原始回调
                if (listener != null) {
                    // Errors pass straight through and leave the cache unchanged.
                    listener.onError(errorMsg);
                }
            }
        };

        // 使用包装后的回调执行定位转换
        getLocation(coordinateString, wrappedListener);
    }

    /**
     * 获取高德坐标系的定位信息
     *
     * @param amapLongitude 高德坐标系下的经度
     * @param amapLatitude 高德坐标系下的纬度
     * @param listener 定位结果回调
     */
    public void getLocationFromAmap(double amapLongitude, double amapLatitude, final OnReverseGeocodeListener listener) {
        // No conversion here: the values must already be AMap coordinates.
        performReverseGeocode(amapLongitude, amapLatitude, listener);
    }

    /**
     * 获取高德坐标系的定位信息，并将结果缓存
     *
     * @param amapLongitude 高德坐标系下的经度
     * @param amapLatitude 高德坐标系下的纬度
     * @param listener 定位结果回调
     */
    public void getLocationFromAmapAndCache(final double amapLongitude, final double amapLatitude, final OnReverseGeocodeListener listener) {
        // 包装原始回调，添加缓存逻辑
        OnReverseGeocodeListener wrappedListener = new OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                // 在回调成功时自动缓存定位信息
                String longitudeStr = String.valueOf(amapLongitude);
                String latitudeStr = String.valueOf(amapLatitude);
                // Values are cached via String.valueOf, e.g. 116.4 becomes "116.4", so the cached
                // text can differ in form from the caller's original input.
                updateLocationCache(address, longitudeStr, latitudeStr);

                // 调用原始回调
                if (listener != null) {
                    listener.onSuccess(address);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // 调用原始回调
                if (listener != null) {
                    listener.onError(errorMsg);
                }
            }
        };

        // 使用包装后的回调执行高德坐标系定位
        getLocationFromAmap(amapLongitude, amapLatitude, wrappedListener);
    }

    /**
     * 执行反地理编码
     */
    private void performReverseGeocode(double longitude, double latitude,
                                     final OnReverseGeocodeListener listener) {
        // The query built below takes LatLonPoint(latitude, longitude), the reverse of this
        // method's parameter order, with a radius of 1.0 and AMap coordinates, and runs
        // asynchronously, so this method returns before either callback fires.
        GeocodeSearch geocodeSearch;
        try {
            // A failure to create the search object is reported through the listener and no query
            // is sent.
            geocodeSearch = new GeocodeSearch(context);
        } catch (Exception e) {
            listener.onError("定位转换出错：无法创建地理编码搜索对象");
            return;
        }

        // 设置反地理编码监听器
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Called later by the SDK; only CODE_AMAP_SUCCESS with a non-null address counts
                // as success, and any other code is passed on inside the error text.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        // The whole formatted address is delivered, not just a city name.
                        String cityName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        listener.onSuccess(cityName);
                    } else {
                        listener.onError("定位转换出错：地址不存在");
                    }
                } else {
                    listener.onError("定位转换出错: " + rCode);
                }
            }

            // Forward geocoding is never requested by this class, so this callback stays empty.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // 正向地理编码结果，此处不需要
            }
        });

        // 创建逆地理编码查询
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(latitude, longitude),
                1.0f,
                GeocodeSearch.AMAP);

        // 执行逆地理编码查询
        geocodeSearch.getFromLocationAsyn(query);
    }


    /**
     * 获取定位信息并返回LocationIpEntity
     * 使用高德SDK进行地理编码
     * @param lonLatString 经纬度字符串，格式为"经度,纬度"
     * @param onResultCallback 结果回调，返回LocationIpEntity对象
     */
    public static void getLocationByLonLat(String lonLatString, final OnLocationIpEntityCallback onResultCallback) {
        // 使用高德SDK实现地理编码
        Context context = XBaseApp.instance();
        // Uses the shared instance, so the context kept is the one given to the first getInstance
        // call.
        XLocationMagSDKUtil locationUtil = XLocationMagSDKUtil.getInstance(context);

        // Every outcome, including bad input, reaches onResultCallback as a LocationIpEntity:
        // status "0" with a message for failures, status "1" for success; the callback must not be
        // null.
        if (lonLatString == null || lonLatString.isEmpty()) {
            // 创建错误实体
            LocationIpEntity errorEntity = new LocationIpEntity();
            errorEntity.setStatus("0");
            errorEntity.setInfo("坐标参数为空");
            onResultCallback.onResult(errorEntity);
            return;
        }

        // 解析经纬度
        String[] parts = lonLatString.split(",");
        if (parts.length != 2) {
            LocationIpEntity errorEntity = new LocationIpEntity();
            errorEntity.setStatus("0");
            errorEntity.setInfo("坐标格式错误");
            onResultCallback.onResult(errorEntity);
            return;
        }

        try {
            // Unlike getLocation, the parsed values skip the GPS conversion and are geocoded as
            // AMap coordinates.
            double longitude = Double.parseDouble(parts[0].trim());
            double latitude = Double.parseDouble(parts[1].trim());

            // 使用高德坐标系方法获取定位信息
            locationUtil.getLocationFromAmap(longitude, latitude, new OnReverseGeocodeListener() {
                @Override
                public void onSuccess(String address) {
                    // 创建结果实体
                    LocationIpEntity locationIpEntity = new LocationIpEntity();
                    // Fills only what a success needs: status "1", info "OK", infocode "10000" and
                    // the formatted address in the regeocode bean.
                    locationIpEntity.setStatus("1");
                    locationIpEntity.setInfo("OK");
                    locationIpEntity.setInfocode("10000");

                    // 创建地址信息
                    LocationIpEntity.RegeocodeBean regeocodeBean = new LocationIpEntity.RegeocodeBean();
                    regeocodeBean.setFormatted_address(address);
                    locationIpEntity.setRegeocode(regeocodeBean);

                    onResultCallback.onResult(locationIpEntity);
                }

                @Override
                public void onError(String errorMsg) {
                    // 创建错误实体
                    LocationIpEntity errorEntity = new LocationIpEntity();
                    errorEntity.setStatus("0");
                    // The error text from the geocoding path becomes the entity's info.
                    errorEntity.setInfo(errorMsg);
                    onResultCallback.onResult(errorEntity);
                }
            });
        } catch (NumberFormatException e) {
            // A non-numeric part, e.g. "abc,39.9", lands here with the parser's message appended.
            LocationIpEntity errorEntity = new LocationIpEntity();
            errorEntity.setStatus("0");
            errorEntity.setInfo("坐标格式错误：" + e.getMessage());
            onResultCallback.onResult(errorEntity);
        }
    }

    /**
     * LocationIpEntity回调接口
     */
    public interface OnLocationIpEntityCallback {
        /**
         * Receives one entity per request, whether it succeeded or failed.
         */
        void onResult(LocationIpEntity result);
    }

    /**
     * 使用坐标系方法获取定位信息并缓存
     *
     * @param lonLatString 经纬度字符串，格式为"经度,纬度"
     */
    public void getLocationAndCache(String lonLatString) {
        // With no listener, the only effect of a successful lookup is the cache update.
        getLocationAndCache(lonLatString, (OnReverseGeocodeListener) null);
    }

    /**
     * 使用高德坐标系获取定位信息并缓存
     *
     * @param amapLongitude 高德坐标系下的经度
     * @param amapLatitude 高德坐标系下的纬度
     */
    public void getLocationFromAmapAndCache(double amapLongitude, double amapLatitude) {
        // As above, only the cache records a success; failures are dropped.
        getLocationFromAmapAndCache(amapLongitude, amapLatitude, (OnReverseGeocodeListener) null);
    }

    /**
     * 更新位置缓存信息
     *
     * @param cityAndStreet 城市和街道信息
     * @param longitude 经度
     * @param latitude 纬度
     */
    public static void updateLocationCache(String cityAndStreet, String longitude, String latitude) {
        // Three separate writes under "city", "lon" and "lat"; the "code" entry written by the
        // four-argument overload keeps its old value.
        XShareCacheUtils.getInstance().putString("city", cityAndStreet);
        XShareCacheUtils.getInstance().putString("lon", longitude);
        XShareCacheUtils.getInstance().putString("lat", latitude);
    }

    /**
     * 更新位置缓存信息（含区域代码）
     *
     * @param cityAndStreet 城市和街道信息
     * @param longitude 经度
     * @param latitude 纬度
     * @param adCode 区域代码
     */
    public static void updateLocationCache(String cityAndStreet, String longitude, String latitude, String adCode) {
        XShareCacheUtils.getInstance().putString("city", cityAndStreet);
        XShareCacheUtils.getInstance().putString("lon", longitude);
        XShareCacheUtils.getInstance().putString("lat", latitude);
        XShareCacheUtils.getInstance().putString("code", adCode);
    }

    /**
     * 获取单例实例
     *
     * @param context 应用上下文
     * @return XLocationMagSDKUtil实例
     */
    public static XLocationMagSDKUtil getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (XLocationMagSDKUtil.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls ignore their argument.
                    instance = new XLocationMagSDKUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 便捷方法：获取单例实例（使用XBaseApp.instance()）
     *
     * @return XLocationMagSDKUtil实例
     */
    public static XLocationMagSDKUtil getInstance() {
        // Relies on XBaseApp.instance() returning a usable context when this is first called.
        return getInstance(XBaseApp.instance());
    }
}
