/*
 * Looks up an assessment record by its number and, based on the record's data type, opens either
 * PingGuNewInfoActivity or PingGuInfoActivity with the caller's bundle. Both methods send the same
 * encrypted GET request with a loading dialog and treat the reply the same way. They differ only
 * in the XIntentUtil call that starts the next screen. A failed request shows a toast, while a
 * reply with a non-zero status or no data opens nothing and shows nothing.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.PingGuInfoEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Objects;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class PingGuJumpUtil {

    public static void jumpPingGu(Context context, String selid, Bundle bundle) {
        // The query is built from the "bh=" key, the selected id and the token cached under
        // "params_token", and it is sent in encrypted form as the single query parameter.
        String encrypt = CommonHelper.encryptConcatenated("bh=", selid, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/app/drugAssess/getAssesse?query=", encrypt));
        // Both header values are fixed and match between the two methods.
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, requestParams, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<PingGuInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<PingGuInfoEntity>>() {
                }.getType());
                // Both checks must pass before the data is used; any other status falls through
                // with no message.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    PingGuInfoEntity infoEntity = resultData.getData();
                    // Objects.equals accepts a null data type. A null, like any value other than
                    // "1", leads to PingGuInfoActivity.
                    if (Objects.equals(infoEntity.getDataType(), "1")) {
                        // The caller's bundle is passed on as given; the fetched record itself is
                        // not added to it.
                        XIntentUtil.redirectToReorderFrontWithData(context, PingGuNewInfoActivity.class, bundle);
                    } else {
                        XIntentUtil.redirectToReorderFrontWithData(context, PingGuInfoActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFailed(int code, String ex) {
                // The failure code and message are not shown; the user sees only this fixed text.
                XToastUtil.showToast(context, "服务错误，数据获取失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Uses redirectToNextActivity in place of redirectToReorderFrontWithData; the request and the
     * branching on the data type are the same as in jumpPingGu.
     */
    public static void jumpPingGuWithoutFinish(Context context, String selid, Bundle bundle) {
        String encrypt = CommonHelper.encryptConcatenated("bh=", selid, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/assess/app/drugAssess/getAssesse?query=", encrypt));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, requestParams, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<PingGuInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<PingGuInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    PingGuInfoEntity infoEntity = resultData.getData();
                    if (Objects.equals(infoEntity.getDataType(), "1")) {
                        XIntentUtil.redirectToNextActivity(context, PingGuNewInfoActivity.class, bundle);
                    } else {
                        XIntentUtil.redirectToNextActivity(context, PingGuInfoActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFailed(int code, String ex) {
                XToastUtil.showToast(context, "服务错误，数据获取失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
