/*
 * Fetches lists and details of sewage monitoring points from the app host and turns each JSON
 * reply into typed beans for small callback interfaces. The list path has two stages. When the
 * query has both jd and wd, a reverse lookup of those coordinates first gives an adcode, which is
 * written into the query as xzqhdm before the list POST is sent. A failed lookup still sends the
 * list request. Each request reports back through onSuccess or onError, and every error message
 * carries a Chinese prefix that names the failing stage.
 */
package com.norvotec.jd831.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.GldwVO;
import com.norvotec.jd831.bean.LgPage;
import com.norvotec.jd831.bean.LgWsCydQuery;
import com.norvotec.jd831.bean.WsDwDetailEntity;
import com.norvotec.jd831.bean.XzqhdmResponse;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 污水治理API服务类
 */
public class SewageApiService {
    
    /**
     * 获取点位列表
     * @param context 上下文
     * @param query 查询条件
     * @param callback 回调
     */
    public static void getGldwList(Context context, LgWsCydQuery query, final GldwListCallback callback) {
        // This entry point always goes through the coordinate lookup, so xzqhdm can be filled in
        // before the list is queried.
        getGldwListWithXzqhdm(context, query, callback);
    }
    
    /**
     * 直接获取点位列表
     */
    private static void getGldwListDirect(final Context context, final LgWsCydQuery query, final GldwListCallback callback) {
        // Sends the list query as a POST with a JSON body. It does not look up xzqhdm itself, so a
        // caller that wants the region filter must set it on the query first.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/cyd/gldw"));

        HashMap<String, Object> paramMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // Only filled fields reach the body: a null page or rows, or a null or empty string, is
        // left out. For example, page 1, rows 20 and only jd set give a map of page, rows and jd.
        if (query.getPage() != null) {
            paramMap.put("page", query.getPage());
        }
        if (query.getRows() != null) {
            paramMap.put("rows", query.getRows());
        }
        if (!TextUtils.isEmpty(query.getKeywords())) {
            paramMap.put("keywords", query.getKeywords());
        }
        if (!TextUtils.isEmpty(query.getJd())) {
            paramMap.put("jd", query.getJd());
        }
        if (!TextUtils.isEmpty(query.getWd())) {
            paramMap.put("wd", query.getWd());
        }
        if (!TextUtils.isEmpty(query.getXzqhdm())) {
            paramMap.put("xzqhdm", query.getXzqhdm());
        }
        // The body string is built from paramMap together with the value currently stored under
        // "params_token" in the shared cache.
        String json = CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(context, params, json, null,false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<LgPage<GldwVO>> response = gson.fromJson(result, 
                        new TypeToken<XResultData<LgPage<GldwVO>>>(){}.getType());
                    // Success needs status 0 and a non-null data page. Any other status, or a null
                    // data field, goes to onError with the server's errorInfo appended.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        callback.onSuccess(response.getData());
                    } else {
                        callback.onError("获取点位列表失败: " + response.getErrorInfo());
                    }
                } catch (Exception e) {
                    // This also catches a null reply, because Gson returns null for an empty body
                    // and getStatus then throws. It also catches any exception thrown by the
                    // caller's own onSuccess, so that caller then receives onError as well.
                    callback.onError("数据解析失败: " + e.getMessage());
                }
            }
            
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // errorCode is dropped here, and only the message text reaches the caller.
                callback.onError("网络请求失败: " + errorMessage);
            }
            
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取点位列表，有经纬度时先根据经纬度获取行政区划代码
     * @param context 上下文
     * @param query 查询条件（包含经纬度）
     * @param callback 回调
     */
    public static void getGldwListWithXzqhdm(final Context context, final LgWsCydQuery query, final GldwListCallback callback) {
        // 如果有经纬度，先获取行政区划代码
        if (!TextUtils.isEmpty(query.getJd()) && !TextUtils.isEmpty(query.getWd())) {
            // The coordinates are joined as jd, a comma, then wd; for example, jd 120.15 and wd
            // 30.28 give "120.15,30.28".
            getXzqhdmByJwd(context, query.getJd() + "," + query.getWd(), new XzqhdmCallback() {
                @Override
                public void onSuccess(String xzqhdm) {
                    // This changes the caller's query: xzqhdm is overwritten with the adcode,
                    // which can be null. A null or empty value is then left out of the list body.
                    query.setXzqhdm(xzqhdm);
                    getGldwListDirect(context, query, callback);
                }
                
                // On lookup failure the query is left untouched, so any xzqhdm the caller set
                // earlier is still sent.
                @Override
                public void onError(String error) {
                    // 如果获取行政区划失败，直接查询点位列表
                    getGldwListDirect(context, query, callback);
                }
            });
        } else {
            // If either coordinate is missing, no lookup happens and the query is sent as given.
            getGldwListDirect(context, query, callback);
        }
    }

    public static void getWsDwDetail(final Context context, String id, final WsDwDetailCallback callback) {
        // The id is appended to the path; for example, id "A12" requests /sewage/cyd/xq/A12.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/cyd/xq/", id));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Unlike the list query, this is a GET with no body, so the params_token value plays no
        // part.
        XHttpUtils.get(context, params, null, false,
                 new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<WsDwDetailEntity> response = gson.fromJson(result, new TypeToken<XResultData<WsDwDetailEntity>>(){}.getType());
                    // Uses the same success rule as the list: status 0 and non-null data,
                    // otherwise the server's errorInfo is reported.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        callback.onSuccess(response.getData());
                    } else {
                        callback.onError("获取点位详情失败: " + response.getErrorInfo());
                    }
                } catch (Exception e) {
                    callback.onError("数据解析失败: " + e.getMessage());
                }
            }
            
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onError("网络请求失败: " + errorMessage);
            }
            
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Receives the result of getWsDwDetail; onSuccess is only reached with a non-null entity.
     */
    public interface WsDwDetailCallback {
        void onSuccess(WsDwDetailEntity entity);
        void onError(String error);
    }
    /**
     * 根据经纬度获取行政区划代码
     * @param context 上下文
     * @param jwd 经纬度
     * @param callback 回调
     */
    public static void getXzqhdmByJwd(final Context context, String jwd, final XzqhdmCallback callback) {
        // The coordinate string becomes the jwd query value in the URL.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/app/xcx/bannr/getXzqhdmByJwd?jwd=", jwd));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(context, params, null, false,
                new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XzqhdmResponse response = gson.fromJson(result, XzqhdmResponse.class);
                    // Each level of the reverse-geocode reply is null-checked down to
                    // addressComponent, and a missing level counts as failure.
                    if (response.getStatus() == 0 && response.getData() != null && 
                        response.getData().getRegeocode() != null && 
                        response.getData().getRegeocode().getAddressComponent() != null) {
                        // The adcode itself is not checked, so a null adcode still reaches
                        // onSuccess.
                        String adcode = response.getData().getRegeocode().getAddressComponent().getAdcode();
                        callback.onSuccess(adcode);
                    } else {
                        callback.onError("获取行政区划代码失败: " + response.getErrorInfo());
                    }
                } catch (Exception e) {
                    callback.onError("数据解析失败: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onError("网络请求失败: " + errorMessage);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    
    /**
     * 点位列表回调接口
     */
    public interface GldwListCallback {
        /**
         * The page passed to onSuccess is never null; failures at any stage arrive as a single
         * prefixed message string.
         */
        void onSuccess(LgPage<GldwVO> page);
        void onError(String error);
    }
    
    /**
     * 行政区划代码回调接口
     */
    public interface XzqhdmCallback {
        /**
         * xzqhdm can be null when the reply has an addressComponent but no adcode.
         */
        void onSuccess(String xzqhdm);
        void onError(String error);
    }
}
