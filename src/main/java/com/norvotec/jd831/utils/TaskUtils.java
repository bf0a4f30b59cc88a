/*
 * Submits a task-completion request, filling in the device's location first when the caller has
 * not supplied an "fs" value. completeTask decides whether a location is needed. getLocation
 * starts a one-shot AMap fix, and the handle* methods turn its outcome into either fresh
 * coordinates or, on failure, the last cached ones. completeTaskWithParams flattens the task
 * entity and the parameters into a map, encrypts it and posts it behind a loading dialog. The
 * "city", "lon", "lat" and "code" entries in XShareCacheUtils are shared state: successful fixes
 * write them, and later failures read them back.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskCompleteParams;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class TaskUtils {

    /**
     * 完成任务（提交任务详情）
     *
     * @param context  上下文
     * @param infoBean 任务基础信息
     * @param params   任务详情参数
     * @param callBack 回调
     */
    public static void completeTask(Context context, TaskCenListEntity infoBean, TaskCompleteParams params, XHttpResponseCallBack callBack) {
        // A null params is replaced with an empty object, so the location branch below always has
        // an object to fill in.
        if (params == null) {
            params = new TaskCompleteParams();
        }
        // A location is looked up only when fs is null or empty. When fs is set, the request goes
        // out at once, and lng, lat, dz and qdlx keep whatever values the caller set.
        if (TextUtils.isEmpty(params.getFs())) {
            // params is reassigned above, so it is not effectively final and cannot be captured by
            // the anonymous callback; this copy can.
            TaskCompleteParams finalParams = params;
            getLocation(context, new TaskUtils.LocationCallback() {
                @Override
                public void onSuccess(String address, String longitude, String latitude, String adCode) {
                    finalParams.setLng(longitude);
                    finalParams.setLat(latitude);
                    finalParams.setDz(address);
                    // qdlx is set to "0" on both location outcomes, but never when the caller
                    // supplied fs.
                    finalParams.setQdlx("0");
                    completeTaskWithParams(context, infoBean, finalParams, callBack);
                }

                // Reached only when handleLocationError found no complete cache. This block needs
                // only lon and lat, so a cache that lacks city or code can still supply
                // coordinates here.
                @Override
                public void onError(String error) {
                    // 使用缓存
                    String cachedCity = XShareCacheUtils.getInstance().getString("city");
                    String cachedLon = XShareCacheUtils.getInstance().getString("lon");
                    String cachedLat = XShareCacheUtils.getInstance().getString("lat");

                    // If lon or lat is missing, the task is still submitted, carrying no location
                    // fields apart from qdlx.
                    if (!TextUtils.isEmpty(cachedLon) && !TextUtils.isEmpty(cachedLat)) {
                        finalParams.setLng(cachedLon);
                        finalParams.setLat(cachedLat);
                        finalParams.setDz(cachedCity);
                    }
                    finalParams.setQdlx("0");
                    completeTaskWithParams(context, infoBean, finalParams, callBack);
                }
            });
        } else {
            completeTaskWithParams(context, infoBean, params, callBack);
        }
    }

    /**
     * 带参数完成任务
     */
    private static void completeTaskWithParams(Context context, TaskCenListEntity infoBean,
                                               TaskCompleteParams params, XHttpResponseCallBack callBack) {
        // infoBean must not be null, because its getters are read unconditionally here and below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("xyrbh", infoBean.getXyrbh());
        map.put("zqBh", infoBean.getBh());
        Objects.toString(params);

        // Each optional field is added only when it is non-null, so an absent value is left out of
        // the payload rather than sent as null.
        if (params != null) {
            if (params.getGzrybh() != null) map.put("gzrybh", params.getGzrybh());
            if (params.getGzryxm() != null) map.put("gzryxm", params.getGzryxm());
            if (params.getJcryxm() != null) map.put("jcryxm", params.getJcryxm());
            if (params.getJg() != null) map.put("jg", params.getJg());
            if (params.getXyrxm() != null) map.put("xyrxm", params.getXyrxm());
            if (params.getLng() != null) map.put("lng", params.getLng());
            if (params.getLat() != null) map.put("lat", params.getLat());
            if (params.getDz() != null) map.put("dz", params.getDz());
            if (params.getFs() != null) map.put("fs", params.getFs());
            if (params.getFxdj() != null) map.put("fxdj", params.getFxdj());
            if (params.getPgsj() != null) map.put("pgsj", params.getPgsj());
            if (params.getYwbbh() != null) map.put("ywbbh", params.getYwbbh());
            if (params.getScLx() != null) map.put("sclx", params.getScLx());
        }

        map.put("yjztbh", infoBean.getYjztbh());
        // A missing status object or task-type object is sent as an empty string, not omitted.
        map.put("yjztmc", infoBean.getRyyjzt() != null ? infoBean.getRyyjzt().getName() : "");
        map.put("rwRwlx", infoBean.getRwRwlx() != null ? infoBean.getRwRwlx().getCode() : "");
        map.put("zqKssj", infoBean.getKssj());

        // The string returned here is the key passed to encryptMapAsJson, so every entry that
        // should travel must be in the map before the next line encrypts it.
        String key = CommonHelper.putAndGetCached(map, "zqJssj", infoBean.getJssj(), "params_token");
        String postData = CommonHelper.encryptMapAsJson(map, key);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/rule/web/benchRwzq/zjwcrw"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        new Gson().toJson(map);
        // A "提交中" loading dialog is created at call time and handed to XHttpUtils together with
        // the caller's callback, which receives the server response.
        XHttpUtils.postJson(context, requestParams, postData, DialogUtils.showLoadDialog(context, "提交中"), true, callBack);
    }

    /**
     * 获取当前位置
     *
     * @param context  上下文
     * @param callback 位置回调
     */
    public static void getLocation(Context context, LocationCallback callback) {
        // The dialog is shown before the client exists, so every exit path below must dismiss it.
        Dialog loadDialog = DialogUtils.showLoadDialog(context, "加载中");

        AMapLocationClient mLocationClient = initLocationClient(context, callback);
        // initLocationClient has already shown a toast and called onError, so this branch only
        // closes the dialog.
        if (mLocationClient == null) {
            if (loadDialog != null) loadDialog.dismiss();
            return;
        }

        AMapLocationClientOption option = new AMapLocationClientOption();
        mLocationClient.setLocationOption(option);
        // handleLocationResult runs first, then stopLocation ends the client, so each getLocation
        // call yields one fix.
        mLocationClient.setLocationListener(location -> {
            handleLocationResult(context, location, callback, loadDialog);
            mLocationClient.stopLocation();
        });
        mLocationClient.startLocation();
    }

    /**
     * 处理定位结果
     */
    private static void handleLocationResult(Context context, AMapLocation location,
                                             LocationCallback callback, Dialog loadDialog) {
        // The dialog is dismissed first, so no branch below, including the asynchronous reverse
        // lookup, runs with it still on screen.
        if (loadDialog != null) loadDialog.dismiss();

        if (location == null) {
            handleLocationError(context, callback, "定位失败,请检查是否打开网络或同意定位权限", loadDialog);
            return;
        }

        // An error code of 0 means AMap produced a fix. A ready-made address is then preferred,
        // with a coordinate lookup as the second choice.
        if (location.getErrorCode() == 0) {
            if (!TextUtils.isEmpty(location.getAddress())) {
                handleLocationSuccess(location, callback);
            } else if (location.getLongitude() > 0 && location.getLatitude() > 0) {
                handleLocationByCoordinates(context, location, callback);
            } else {
                handleLocationError(context, callback, "获取地址信息失败", loadDialog);
            }
        } else {
            // The AMap error code and error text are carried into the message, which surfaces only
            // if the cache fallback also fails.
            handleLocationError(context, callback,
                    "定位失败,错误代码-" + location.getErrorCode() + ", 错误信息:" + location.getErrorInfo(),
                    loadDialog);
        }
    }

    /**
     * 处理定位成功
     */
    private static void handleLocationSuccess(AMapLocation location, LocationCallback callback) {
        String address = location.getAddress();
        // String.valueOf keeps the full double text, such as "116.397128", in both the cache and
        // the callback.
        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());
        String adCode = location.getAdCode();

        // The cache is written before the callback, so code triggered by the callback already sees
        // the new values.
        updateLocationCache(address, longitude, latitude, adCode);

        if (callback != null) {
            callback.onSuccess(address, longitude, latitude, adCode);
        }
    }

    /**
     * 根据坐标反查地址
     */
    private static void handleLocationByCoordinates(Context context, AMapLocation location,
                                                    LocationCallback callback) {
        // The reverse lookup completes asynchronously. The coordinates and adCode are re-read from
        // the captured location when the address arrives.
        ReverseGeocoder.getInstance(context).getLocationFromAmap(
                location.getLongitude(),
                location.getLatitude(),
                new ReverseGeocoder.OnReverseGeocodeListener() {
                    @Override
                    public void onSuccess(String formattedAddress) {
                        String longitude = String.valueOf(location.getLongitude());
                        String latitude = String.valueOf(location.getLatitude());
                        String adCode = location.getAdCode();

                        // The looked-up address takes the place of the empty one when the cache is
                        // written.
                        updateLocationCache(formattedAddress, longitude, latitude, adCode);

                        if (callback != null) {
                            callback.onSuccess(formattedAddress, longitude, latitude, adCode);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // null is passed because the dialog was already dismissed in
                        // handleLocationResult.
                        handleLocationError(context, callback, "查地址失败: " + error, null);
                    }
                });
    }

    /**
     * 处理定位错误，尝试使用缓存
     */
    private static void handleLocationError(Context context, LocationCallback callback,
                                            String errorMessage, Dialog loadDialog) {
        if (loadDialog != null) loadDialog.dismiss();

        // 尝试使用缓存
        String cachedCity = XShareCacheUtils.getInstance().getString("city");
        String cachedLon = XShareCacheUtils.getInstance().getString("lon");
        String cachedLat = XShareCacheUtils.getInstance().getString("lat");
        String cachedCode = XShareCacheUtils.getInstance().getString("code");

        // All four cached values must be non-empty. When they are, onSuccess receives the stale
        // values, indistinguishable from a fresh fix, and errorMessage is dropped.
        if (cachedCity != null && !cachedCity.isEmpty()
                && cachedLon != null && !cachedLon.isEmpty()
                && cachedLat != null && !cachedLat.isEmpty()
                && cachedCode != null && !cachedCode.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(cachedCity, cachedLon, cachedLat, cachedCode);
            }
        } else {
            // onError is reached only when at least one cached value is null or empty.
            if (callback != null) {
                callback.onError(errorMessage);
            }
        }
    }

    /**
     * 初始化定位客户端
     *
     * @return 初始化成功返回客户端，失败返回null
     */
    private static AMapLocationClient initLocationClient(Context context, LocationCallback callback) {
        // The AMapLocationClient constructor can throw. A failure here shows a toast and calls
        // onError, and the null return tells getLocation to stop.
        try {
            return new AMapLocationClient(context);
        } catch (Exception e) {
            XToastUtil.showToast(context, "定位初始化失败");
            if (callback != null) {
                callback.onError("定位初始化失败");
            }
            return null;
        }
    }

    /**
     * 更新定位缓存
     */
    private static void updateLocationCache(String address, String longitude, String latitude, String adCode) {
        // "city" stores whatever address string was resolved, not just a city name.
        XShareCacheUtils.getInstance().putString("city", address);
        XShareCacheUtils.getInstance().putString("lon", longitude);
        XShareCacheUtils.getInstance().putString("lat", latitude);
        XShareCacheUtils.getInstance().putString("code", adCode);
    }

    /**
     * 定位回调接口
     */
    public interface LocationCallback {
        /**
         * Coordinates arrive as decimal text. On the cache-fallback path, all four arguments are
         * the previously cached strings.
         */
        void onSuccess(String address, String longitude, String latitude, String adCode);

        void onError(String errorMessage);
    }

    /**
     * 完成任务（无详情参数）
     *
     * @param context  上下文
     * @param infoBean 任务基础信息
     * @param callBack 回调
     */
    public static void completeTask(Context context, TaskCenListEntity infoBean, XHttpResponseCallBack callBack) {
        // Passing null params means fs is empty, so this overload always performs a location
        // lookup before submitting.
        completeTask(context, infoBean, null, callBack);
    }
}
