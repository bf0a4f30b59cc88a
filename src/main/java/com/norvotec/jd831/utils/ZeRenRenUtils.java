/*
 * Fetches responsible persons for a region code and lets the user pick one in a CodeNameDialog,
 * reporting the pick as id and name. The request goes through XHttpUtils.postJson behind a loading
 * dialog. A status-0 reply with data builds and shows the picker; any other outcome only shows a
 * toast. The pick returns through TimeCalibrationForwarder, whose onSuccess calls
 * onZeRenRenSelected.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.ZeRenRenEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class ZeRenRenUtils {
    public interface OnZeRenRenSelectedListener {
        void onSelected(String zrrId, String zrrName);
    }

    /**
     * The shorter overloads pass null for missing values. A null region code falls back to the
     * logged-in user's code, and a null name skips pre-selection.
     */
    public static void showZeRenRenDialog(Context context, OnZeRenRenSelectedListener l) {
        showZeRenRenDialog(context, null, null, null, l);
    }

    public static void showZeRenRenDialog(Context context, String currentZrrName, OnZeRenRenSelectedListener l) {
        showZeRenRenDialog(context, null, null, currentZrrName, l);
    }

    public static void showZeRenRenDialog(Context context, String currentXzqhdm, String currentXzqh, final String currentZrrName, final OnZeRenRenSelectedListener l) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/xqfzrs"));
        // This map becomes the encrypted request body below, so xzqhdm must be put in before it is
        // encrypted.
        final HashMap<String, String> map =CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json","Origin-Content-Type","application/json");
        if (!TextUtils.isEmpty(currentXzqhdm))
            map.put("xzqhdm", currentXzqhdm);
        else
            map.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        XHttpUtils.postJson(context, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZeRenRenEntity>> resM = new Gson().fromJson(result, new TypeToken<XResultData<List<ZeRenRenEntity>>>() {
                }.getType());
                if (resM.getStatus() == 0) {
                    // A status-0 reply with null or empty data shows a toast instead of the
                    // picker, and the listener is not called.
                    if (resM.getData() != null && resM.getData().size() > 0) {
                        ArrayList<CodeNameEntity> dataList = new ArrayList<>();
                        // A fixed first entry with code "-1" comes before the server's entries, so
                        // indices are shifted by one: the server's first person is index 1.
                        dataList.add(new CodeNameEntity("全部","-1"));
                        for (ZeRenRenEntity xqfzr : resM.getData()) {
                            dataList.add(new CodeNameEntity(xqfzr.getYhXm(), xqfzr.getId()));
                        }
                        // The context is cast to Activity here, so callers that expect data back
                        // must pass an Activity.
                        CodeNameDialog codeNameDialog = new CodeNameDialog((Activity) context, dataList);
                        // Uses the first exact name match. With no match, the dialog keeps its own
                        // default.
                        if (!TextUtils.isEmpty(currentZrrName)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getName().equals(currentZrrName)) {
                                    codeNameDialog.setDefaultSelectedIndex(i);
                                    break;
                                }
                            }
                        }
                        codeNameDialog.setOnClickDataListener(new TimeCalibrationForwarder(codeNameDialog, l));
                        codeNameDialog.show();
                    } else
                        XToastUtil.showToast(context, "暂无责任人数据");
                } else
                    XToastUtil.showToast(context, resM.getErrorInfo());
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(context, "网络请求失败：" + msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // Passes the entry picked in the dialog on to the listener
    static void onZeRenRenSelected(CodeNameDialog dialog, OnZeRenRenSelectedListener listener) {
        // Nothing is reported when no entry is chosen or the listener is null. Otherwise the id
        // goes first and the name second, so the fixed entry arrives as "-1".
        CodeNameEntity code = dialog.getCode();
        if (code != null && listener != null) {
            listener.onSelected(code.getCode(), code.getName());
        }
    }
}
