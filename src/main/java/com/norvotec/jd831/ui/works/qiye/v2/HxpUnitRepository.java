/*
 * Fetches the units for one chemical number and delivers them through a Callback, which may be
 * null. load rejects non-positive numbers at once. Otherwise it encrypts the query "hxpbh=<n>"
 * with SM2Utils and the cached params_token, sends it as a GET query parameter, parses the
 * XResultData reply and passes the units through normalizeUnits. An error status, a parse
 * exception or a request failure each end in onFailed with a message.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.LogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public final class HxpUnitRepository {

    public interface Callback {
        void onSuccess(ArrayList<String> units);

        void onFailed(String msg);
    }

    private static final String TAG = "HxpUnitRepository";

    private HxpUnitRepository() {
    }

    /**
     * Results arrive later through the XHttpUtils callback, except for a non-positive hxpbh, which
     * fails synchronously before any request is made.
     */
    public static void load(Context context, long hxpbh, Callback callback) {
        if (hxpbh <= 0) {
            if (callback != null) {
                callback.onFailed("hxpbh is empty");
            }
            return;
        }

        String queryString = "hxpbh=" + hxpbh;
        String loginToken = XShareCacheUtils.getInstance().getString("params_token");
        // The whole query string is encrypted and placed after "query=", so hxpbh never appears in
        // plain form in the URL.
        String encrypted = SM2Utils.encrypt(loginToken, queryString);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/ckrq/hxpDw?query=", encrypted);

        // Logs only the path, not the encrypted query.
        LogUtils.d(TAG, "load units hxpbh=" + hxpbh + ", url=/precursor/web/ckrq/hxpDw");

        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(context, params, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<List<String>> resultData = new Gson().fromJson(
                            result,
                            new TypeToken<XResultData<List<String>>>() {
                            }.getType()
                    );
                    if (resultData != null && resultData.getStatus() == 0) {
                        // A null data list still succeeds and yields an empty list through
                        // normalizeUnits.
                        ArrayList<String> units = normalizeUnits(resultData.getData());
                        LogUtils.d(TAG, "load units success hxpbh=" + hxpbh + ", units=" + units);
                        if (callback != null) {
                            callback.onSuccess(units);
                        }
                    } else if (callback != null) {
                        // The message can be null when the reply has an error status but no
                        // errorInfo.
                        String msg = resultData == null ? "empty response" : resultData.getErrorInfo();
                        LogUtils.d(TAG, "load units failed hxpbh=" + hxpbh + ", message=" + msg);
                        callback.onFailed(msg);
                    }
                } catch (Exception e) {
                    // Also catches exceptions thrown by callback.onSuccess, which are then
                    // reported through onFailed.
                    LogUtils.d(TAG, "load units parse failed hxpbh=" + hxpbh + ", message=" + e.getMessage());
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LogUtils.d(TAG, "load units request failed hxpbh=" + hxpbh + ", code=" + errCode + ", message=" + errMsg);
                if (callback != null) {
                    callback.onFailed(errMsg);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Trims each entry, drops null or blank ones and removes duplicates while keeping first-seen
     * order; for example, [" kg", "kg", "", null, "L"] becomes ["kg", "L"].
     */
    private static ArrayList<String> normalizeUnits(List<String> source) {
        LinkedHashSet<String> unique = new LinkedHashSet<>();
        if (source != null) {
            for (String item : source) {
                if (item != null && !TextUtils.isEmpty(item.trim())) {
                    unique.add(item.trim());
                }
            }
        }
        return new ArrayList<>(unique);
    }
}
