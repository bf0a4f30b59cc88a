/*
 * Fetches an AMap API key from a server endpoint and applies it to the AMap map and location SDKs.
 * initializeWithDynamicKey starts an AsyncTask whose background step calls fetchKeyFromApi. That
 * method issues an asynchronous HTTP GET and blocks until a callback releases a latch or ten
 * seconds pass. The main-thread step then sets the key on both SDKs before initializing the maps
 * SDK with the caller's context.
 */
package com.norvotec.jd831.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 高德Key动态管理器
 */
public class AmapKeyManager {

    private static final String TAG = "AmapKeyManager";
    /**
     * Starting value of the returned key, kept when no usable key arrives from the endpoint.
     */
    private static String backupKey = "YOUR_AMAP_API_KEY"; // 备用key


    /**
     * 同步从接口获取Key（仅用于后台线程）
     */
    private static String fetchKeyFromApi(Context context) {
        // A count of one means the first callback to count down releases the waiting thread;
        // further countDown calls on a zero latch do nothing.
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous callback write the result, since captured locals
        // must be effectively final.
        final String[] resultKey = {backupKey};
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/getApiKey?type=Android&rylx=1"));
        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData<String> result1 = gson.fromJson(result, type);
                // Only status 0 with non-null data replaces the fallback key, converted with
                // String.valueOf.
                if (result1.getStatus() == 0) {
                    if (result1.getData() != null) {
                        resultKey[0] = String.valueOf(result1.getData());
                    }
                }
                latch.countDown();
            }


            @Override
            public void onFailed(int errCode, String errMsg) {
                resultKey[0] = backupKey;
                latch.countDown();
            }

            @Override
            public void onFinished() {
                // Also counts down, so a completion signal on its own is enough to release the
                // waiting thread.
                latch.countDown();
            }
        });
        try {
            // 等待最多10秒，确保网络请求有足够时间完成
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the current key is still returned.
            Thread.currentThread().interrupt();
        }

        return resultKey[0];

    }

    /**
     * 在AsyncTask中获取Key并初始化高德地图
     *
     * @param context 上下文
     */
    public static void initializeWithDynamicKey(Context context) {
        // The blocking fetch must run in doInBackground, off the main thread; onPostExecute runs
        // on the main thread with its result.
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... voids) {
                return fetchKeyFromApi(context);
            }

            @Override
            public void onPostExecute(String fetchedKey) {

                // A null or empty key skips SDK setup entirely.
                if (fetchedKey != null && !fetchedKey.isEmpty()) {
                    // 设置高德地图Key
                    try {
                        // Both keys are set before initialize so the SDK starts with the fetched
                        // key.
                        MapsInitializer.setApiKey(fetchedKey);
                        AMapLocationClient.setApiKey(fetchedKey);
                        MapsInitializer.initialize(context);
                    } catch (Exception e) {
                    }
                }
            }
        }.execute();
    }

}
