/*
 * Wraps the app's server calls as static helpers. Each one builds an xUtils RequestParams for one
 * endpoint path, sends it through XHttpUtils, and parses the reply with Gson into an XResultData
 * envelope whose status 0 is taken as success. It then hands the payload to a small callback
 * interface, shows a BaseStringDialog picker, posts an EventBus event, or starts another Activity.
 * Query strings are encrypted with keys read from XShareCacheUtils: params_token for most calls,
 * and login_key with a separate plain randomKey parameter for the buildHostUrl calls. Replies
 * arrive after the method has returned, so callers must act inside their callback, not on a return
 * value.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppVersionEntity;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.EjztAllEntity;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PlaceTypeEntity;
import com.norvotec.jd831.bean.QiYeInitEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.XzqhEntity;
import com.norvotec.jd831.bean.XzqhResponseEntity;
import com.norvotec.jd831.bean.YbbhZuEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.works.qiye.ChuShiCkActivity;
import com.norvotec.jd831.ui.works.qiye.QiYeSpActivity;
import com.norvotec.jd831.ui.works.qiye.QiYeXxRegActivity;
import com.norvotec.jd831.widget.BaseStringDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Holds no fields: every member is a static method or a nested callback interface, so no instance
 * is ever made. Calls share state only through XShareCacheUtils, the default EventBus and the
 * Context or Activity each caller passes in.
 */
public class FactoryUtils {

    //区划
    public interface OnXzqhDataCallback {
        /**
         * Receives the xzqhs list from getUnit3. It gets null for a transport failure, a parse
         * exception, a nonzero status, a missing data object or an empty list, so receivers must
         * null-check and can't tell these cases apart.
         */
        void onSuccess(List<XzqhEntity> data);
    }

    /**
     * Fetches the tree from the v3 path with no query string. Unlike the other unit lookups, every
     * branch of the reply handling ends in a call to onSuccess, either with the list or with null,
     * so the caller always hears back once the request completes.
     */
    public static void getUnit3(Context mContext, String xzqhdm, FactoryUtils.OnXzqhDataCallback onResult) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/organize/dwxx/tree/v3"));
        // The body type is declared as form-encoded while Origin-Content-Type names JSON. Most GET
        // helpers below send this same pair of headers.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // DialogUtils.showLoadDialog builds the dialog that is handed to XHttpUtils with the
        // request. Helpers that pass null here instead, such as getMenuAll, supply no dialog at
        // all.
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The try covers parsing and every check below it, so malformed JSON or a missing
                // nested object ends in the null callback instead of escaping the HTTP callback.
                try {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // XResultData<XzqhResponseEntity> at runtime, so Gson can build the nested
                    // payload instead of a map. Every typed parse in this class uses the same
                    // pattern.
                    XResultData<XzqhResponseEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<XzqhResponseEntity>>() {
                    }.getType());
                    if (data.getStatus() == 0) {
                        // Null data, null xzqhs and an empty list all map to null, so on this path
                        // receivers see either a non-empty list or null, never an empty list.
                        if (data.getData() != null && data.getData().getXzqhs() != null && data.getData().getXzqhs().size() > 0) {
                            onResult.onSuccess(data.getData().getXzqhs());
                        } else {
                            onResult.onSuccess(null);
                        }
                    } else {
                        onResult.onSuccess(null);
                    }
                } catch (Exception e) {
                    // Because this catch also wraps the onResult call on the line above, an
                    // exception thrown by the receiver itself leads to a second call, this time
                    // with null.
                    onResult.onSuccess(null);
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
                // Transport failures also report null here, while getUnit, getUnit1 and getUnit2
                // make no call at all when the request fails.
                onResult.onSuccess(null);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //单位
    public interface OnUnitDataResult {
        /**
         * Called by getUnit only with a non-empty list. An empty list shows a toast instead, and a
         * nonzero status or a failed request makes no call.
         */
        void onSuccess(List<UnitEntity> data);
    }

    /**
     * Looks up units for one xzqhdm without the params_token key. The xzqhdm= pair is encrypted
     * under the cached login_key, while randomKey travels unencrypted as its own URL parameter.
     */
    public static void getUnit(Context mContext, String xzqhdm, FactoryUtils.OnUnitDataResult onResult) {
        // Read at call time, so the request carries whatever randomKey is cached at that moment,
        // and a later change doesn't affect a request already sent.
        String params_token = XShareCacheUtils.getInstance().getString("randomKey");
        String data = CommonHelper.encryptConcatenated("xzqhdm=",
                xzqhdm,
                XShareCacheUtils.getInstance().getString("login_key"));
        // buildHostUrl takes the pieces in URL order: path ending in query=, the cipher text, then
        // the randomKey name and value. The cipher must sit between query= and &randomKey= for the
        // server to find both values.
        RequestParams params = new RequestParams(ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/dwxx/getDwByxzqh?query=", data, "&randomKey=", params_token));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<UnitEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<UnitEntity>>>() {
                }.getType());
                // Only status 0 is handled; any other status ends with no toast and no callback.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onResult.onSuccess(data.getData());
                    } else {
                        // The empty case is shown to the user as a toast instead of being reported
                        // to the caller, so the caller's state stays unchanged.
                        XToastUtil.showToast(mContext, "当前暂无所属单位");
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Uses the same getDwByxzqh path as getUnit, with the login_key and randomKey scheme, but the
     * prefix passed ahead of sjdwdm carries an empty xzqhdm and the reply is read as ZiDianEntity.
     * An empty list reaches the callback as null instead of a toast.
     */
    public static void getUnit1(Context mContext, String sjdwdm, FactoryUtils.OnZiDianDataCallback onResult) {
        String params_token = XShareCacheUtils.getInstance().getString("randomKey");
        String data = CommonHelper.encryptConcatenated("xzqhdm=&sjdwdm=",
                sjdwdm,
                XShareCacheUtils.getInstance().getString("login_key"));
        RequestParams params = new RequestParams(ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/dwxx/getDwByxzqh?query=", data, "&randomKey=", params_token));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                // A null or empty list gives onSuccess(null); a nonzero status and a transport
                // failure make no call.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onResult.onSuccess(data.getData());
                    } else {
                        onResult.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Matches getUnit1 line for line except for the getDwByxzqhBj path, so any change to key
     * handling or parsing in one should be mirrored in the other.
     */
    public static void getUnit2(Context mContext, String sjdwdm, FactoryUtils.OnZiDianDataCallback onResult) {
        String params_token = XShareCacheUtils.getInstance().getString("randomKey");
        String data = CommonHelper.encryptConcatenated("xzqhdm=&sjdwdm=",
                sjdwdm,
                XShareCacheUtils.getInstance().getString("login_key"));
        RequestParams params = new RequestParams(ProviderHelpers.buildHostUrl(new StringBuilder(), "/organize/dwxx/getDwByxzqhBj?query=", data, "&randomKey=", params_token));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onResult.onSuccess(data.getData());
                    } else {
                        onResult.onSuccess(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //我的菜单获取
    public interface OnMenuAllCallback {
        /**
         * Receives the menu list from getMenuAll only when the server returned at least one entry.
         */
        void onSuccess(List<MenuEntity> data);
    }

    /**
     * Loads the user's functions with no query and no dialog. Nothing is shown or called for an
     * empty list, a nonzero status or a failed request, so a caller that clears its menu first
     * keeps an empty one.
     */
    public static void getMenuAll(Context mContext, FactoryUtils.OnMenuAllCallback onMenuAllCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/app/function/getMyFunction"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<MenuEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<MenuEntity>>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null && data.getData().size() > 0) {
                    // The list passes through StrUtils.removeDuplicateWithOrder before delivery,
                    // so the receiver gets that method's output, not the raw server list.
                    onMenuAllCallback.onSuccess(StrUtils.removeDuplicateWithOrder(data.getData()));
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //检查更新
    public static void checkAppVersion(Activity context) {
        // The whole check, including its request, is skipped when ApiHostUtils.getAppAuth()
        // returns true.
        if (ApiHostUtils.getAppAuth()) {
            return;
        }
        final String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // Plaintext query is the installed versionName plus Build.BRAND lowercased and trimmed;
        // version 2.3.0 on a BRAND of " Abc " gives version=2.3.0&sjpp=abc before encryption.
        String params = "version=" + XAppUtil.getPackageInfo(context).versionName+"&sjpp="+ Build.BRAND.toLowerCase().trim();
        //参数加密后传输
        String encrypt = SM2Utils.encrypt(params_token, params);
        // appendTwoReturn joins the path and the cipher text; no dialog is passed, so the check
        // makes no visible change unless an update is found.
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/certificat/app/function/getAppBb?query=", encrypt));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params1, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<AppVersionEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<AppVersionEntity>>() {
                }.getType());
                // A nonzero status or a null payload ends quietly; only a server version that
                // compares higher than the installed one leads to any UI.
                if (data.getStatus() == 0 && data.getData() != null) {
                    // Versions are compared part by part as numbers. Server "2.3.1" against
                    // installed "2.3.0" gives a positive result and shows the update dialog. An
                    // equal version, or a lower one, shows nothing.
                    if (compareVersion(data.getData().getAppBbh(), XAppUtil.getPackageInfo(context).versionName) > 0) {
                        UpdateAppUtils.showUpdateApp(context, data.getData().getUrl(), data.getData().getAppBbh(), data.getData().getBbms());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
                // Failures are recorded through MdFactoryUtils.mdSave with the full getAppBb
                // endpoint, the error text after a fixed prefix, and StrUtils.getSbxxCj() after
                // two dashes. Nothing is shown to the user.
                MdFactoryUtils.mdSave(StringHelper.buildUrl(new StringBuilder(), "/certificat/app/function/getAppBb"), StringHelper.concatTwo("升级失败：",err), "--" + StrUtils.getSbxxCj());

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns a negative, zero or positive value for a versus b over dot-separated parts. A
     * shorter version is padded with 0, so 2.3 equals 2.3.0, and 1.10 is above 1.9 because 10 is
     * compared with 9 as numbers, not as text.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Runs to the longer length; 2.3 against 2.3.1 reaches i = 2 with p as "0" and q as "1",
        // giving -1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            // Long avoids overflow for parts of up to 18 digits. If either part isn't a number, or
            // doesn't fit in a long, parseLong throws and the catch compares the two parts as
            // text.
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                // Text fallback uses String.compareTo; "10" against "9a" compares '1' with '9' and
                // gives a negative value, so a numeric-looking part can sort below a mixed one.
                c = p.compareTo(q);
            }
            // The first differing part decides the result; later parts are not examined.
            if (c != 0) {
                return c;
            }
        }
        // All parts are equal after padding with 0.
        return 0;
    }

    //删除推送token
    public static void delPushToken(Context context, String phoneType) {
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // Plaintext holds the cached USER_ID, the fixed userType=0 and appType=2 pairs, and the
        // given phoneType; phoneType ABC gives userId=<id>&userType=0&appType=2&phoneType=ABC
        // before encryption.
        String data = SM2Utils.encrypt(params_token, "userId=" + XShareCacheUtils.getInstance().getString("USER_ID") + "&userType=0&appType=2&phoneType=" + phoneType);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/msg/app/user/delAndroidTokenByUserIdAndUserType?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Sent through getN with three empty callbacks, so the caller learns nothing about the
        // outcome and nothing is shown.
        XHttpUtils.getN(context, params, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取详情
    public interface OnPeoInfoDataCallback {
        /**
         * Receives the person record from getUserData only when status is 0 and data is present.
         */
        void onSuccess(PeopleInfoEntity data);
    }

    /**
     * Encrypts the xyrbh= pair for groupNum with params_token and requests querySimple without a
     * dialog. Any other outcome, including a failed request, ends with no callback and no toast.
     */
    public static void getUserData(Context mContext, String groupNum, FactoryUtils.OnPeoInfoDataCallback peoInfoDataCallback) {
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String data = CommonHelper.encryptConcatenated("xyrbh=",
                groupNum,
                params_token);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    peoInfoDataCallback.onSuccess(data.getData());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //字典查询
    public interface OnZiDianDataCallback {
        /**
         * Shared by most list lookups here, and what it may receive depends on the method.
         * getUnit1 and getUnit2 pass null for no data, getCangKuList and getDrugTypeList can pass
         * an empty list, and the others make no call in that case.
         */
        void onSuccess(List<ZiDianEntity> data);
    }

    /**
     * Queries dictionary entries for a zddm code. The reply is a paged XResultPageData1 and only
     * getRecords() is passed on.
     */
    public static void getBaseDataType(Context mContext, String code, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        final String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // Plaintext for code ABC is zddm=ABC&page=1&rows=0, encrypted with params_token; page and
        // rows are fixed for every call.
        String data = SM2Utils.encrypt(params_token, "zddm=" + code + "&page=1&rows=0");
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/dictionary/web/jdzd/listZdInfo?query=", data));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData1<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // An empty records list shows a toast instead of calling back.
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData().getRecords());
                    } else {
                        XToastUtil.showToast(mContext, "当前无数据");
                    }
                } else {
                    // A nonzero status shows the server's errorInfo; a transport failure shows
                    // nothing.
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //字典查询（无需登录token）
    public static void getBaseDataType1(Context mContext, String code, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        // Here the local params_token holds the cached randomKey, not the params_token entry, and
        // the plaintext below is encrypted under login_key instead.
        final String params_token = XShareCacheUtils.getInstance().getString("randomKey");
        String data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("login_key"), "zddm=" + code + "&page=1&rows=0");
        RequestParams params1 = new RequestParams(ProviderHelpers.buildHostUrl(new StringBuilder(), "/dictionary/web/jdzd/listZdInfo?query=", data, "&randomKey=", params_token));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        // Paired with the login_key scheme, this call goes through XHttpUtils.getNoToken instead
        // of get; the query layout matches getBaseDataType.
        XHttpUtils.getNoToken(mContext, params1, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData1<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // An empty records list produces neither a callback nor a toast, unlike
                    // getBaseDataType.
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData().getRecords());
                    }
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    //查询数据字典列表
    public static void getZiDianList(Context context, String url, String canShu, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        // With a null or empty canShu, data stays "" and the URL is only the given path. Otherwise
        // ?query= and the encrypted canShu are appended, so canShu a=1 yields url?query=<cipher>.
        String data = "";
        if (!TextUtils.isEmpty(canShu)) {
            // Here the key is named by its cache entry, "params_token", and not read into a local
            // first as in most other helpers.
            data = StringHelper.concatTwo("?query=", CommonHelper.encryptCachedString("params_token", canShu));
        }
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), url, data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
                // Every reply that parses, success or not, is logged through
                // MdFactoryUtils.mdSave. The log gets the host plus url, then canShu and the raw
                // reply joined by two dashes, then the device info with the reply's errorInfo.
                MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() +url, ProviderHelpers.appendThreeReturn(new StringBuilder(), canShu, "--", result), StrUtils.getSbxxCj() + "--" + data.getErrorInfo());
            }

            @Override
            public void onFailed(int errCode, String err) {
                // Transport failures log the same endpoint with canShu and the error text instead
                // of a reply.
                MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() +url, canShu, StrUtils.getSbxxCj() + "--" + err);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Two-argument form: ywlx is passed as null, so only the yjfl filter can reach the query.
     */
    public static void getPlaceAreaType(Context mContext, String yjfl, FactoryUtils.OnPlaceAreaypeDataCallback onUnitDataCallback) {
        getPlaceAreaType(mContext, yjfl, null, onUnitDataCallback);
    }

    //获取地址
    public interface OnAreaListDataCallback {
        void onSuccess(List<AreaEntity> data);
    }

    /**
     * Resolves an xzqhdm through getWholeAreaName without a dialog.
     */
    public static void getCodeAreaName(Context context, String xzqhdm, FactoryUtils.OnAreaListDataCallback onAreaListDataCallback) {
        String str = "xzqhdm=";
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String data = CommonHelper.encryptConcatenated(str, xzqhdm, params_token);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/organize/xzqh/getWholeAreaName?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<AreaEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<AreaEntity>>>() {
                }.getType());
                // An empty list, a nonzero status and a transport failure all end with no callback
                // and no toast.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onAreaListDataCallback.onSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //场所类型
    public interface OnPlaceAreaypeDataCallback {
        /**
         * Receives the place-type list from either getPlaceAreaType overload only when it is
         * non-empty.
         */
        void onSuccess(List<PlaceTypeEntity> data);
    }

    /**
     * Builds the filter from whichever of yjfl and ywlx are non-empty, joined by &. yjfl A with
     * ywlx B gives yjfl=A&ywlx=B, ywlx B alone gives ywlx=B, and both empty send the bare path
     * with no query.
     */
    public static void getPlaceAreaType(Context mContext, String yjfl, String ywlx, FactoryUtils.OnPlaceAreaypeDataCallback onUnitDataCallback) {
        StringBuilder data = new StringBuilder();
        if (!TextUtils.isEmpty(yjfl)) {
            data.append("yjfl=");
            data.append(yjfl);
        }
        if (!TextUtils.isEmpty(ywlx)) {
            // The & is written only when yjfl was already appended, so the filter never starts
            // with a separator.
            if (data.length() > 0)
                data.append("&");
            data.append("ywlx=");
            data.append(ywlx);
        }
        String canShu = "";
        // Encryption runs only for a non-empty filter, and params_token is read only in that
        // branch.
        if (data.length() > 0) {
            String params_token = XShareCacheUtils.getInstance().getString("params_token");
            canShu = "?query=" + SM2Utils.encrypt(params_token, data.toString());
        }
        // canShu already carries its ?query= prefix, or is "", so appendTwoReturn only joins path
        // and suffix.
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/rule/sdpc/cszq/cxcslx", canShu));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<PlaceTypeEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<PlaceTypeEntity>>>() {
                }.getType());
                // A nonzero status is ignored without a toast; only the empty-list case is shown.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onUnitDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(mContext, "当前暂无场所类型");
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    //人员列表
    public interface OnWorksDataCallback {
        /**
         * Receives WorksEntity lists from getWorkList and getWorkList1, only when non-empty.
         */
        void onSuccess(List<WorksEntity> data);
    }

    /**
     * Lists users in the logged-in user's own area, read from UserInfoUtils.getUserInfo() when the
     * call is made. Use the three-argument overload to pick a different area.
     */
    public static void getWorkList(Context context, FactoryUtils.OnWorksDataCallback onWorksDataCallback) {
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // Built in plain text and then replaced by its cipher on the next line; area 1234 gives
        // xzqhdm=1234 before encryption.
        String data = "xzqhdm=" + UserInfoUtils.getUserInfo().getYhXzqhdm();
        data = SM2Utils.encrypt(params_token, data);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/certificat/user/listNoPage?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<WorksEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<WorksEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onWorksDataCallback.onSuccess(data.getData());
                    } else {
                        // The empty-result text comes from the dqqy_no string resource, so it
                        // follows the app's resources rather than a literal.
                        XToastUtil.showToast(context, context.getResources().getString(R.string.dqqy_no));
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //指定区划下的人员列表
    public static void getWorkList(Context context, String xzqhdm, FactoryUtils.OnWorksDataCallback onWorksDataCallback) {
        // Same endpoint, flag and reply handling as the two-argument form, but the area comes from
        // the caller instead of the logged-in user.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String data = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, params_token);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/certificat/user/listNoPage?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<WorksEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<WorksEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onWorksDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, context.getResources().getString(R.string.dqqy_no));
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //人员列表
    public static void getWorkList1(Context context, String xzqhdm, FactoryUtils.OnWorksDataCallback onWorksDataCallback) {
        // The value passed in as xzqhdm is sent as dwdm= to /personinfo/app/yj/zrrxx, and the
        // reply is read as WorksEntity like the user lists.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String data = CommonHelper.encryptConcatenated("dwdm=", xzqhdm, params_token);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/personinfo/app/yj/zrrxx?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<WorksEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<WorksEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onWorksDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, context.getResources().getString(R.string.dqqy_no));
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //可分配的社工列表
    public static void getWsWorkList(Context context, String xzqhdm, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        // Requests listWsSg for one xzqhdm and reads the reply as ZiDianEntity. Empty and error
        // replies show toasts; a transport failure shows nothing.
        String data = CommonHelper.encryptConcatenated("xzqhdm=", xzqhdm, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/certificat/listWsSg?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, "当前无可分配社工");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Requests listGyqk with no query. An empty list and a nonzero status show toasts; a failed
     * request does nothing.
     */
    public static void getGyqkType(Context mContext, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/dictionary/web/jdzd/listGyqk"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(mContext, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * No parameters are sent; reply handling matches getGyqkType, with the same empty and error
     * toasts.
     */
    public static void getMbyList(Context mContext, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/mbw/lb/xl"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(mContext, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A POST helper: addHeadersAndNewMap sets JSON headers on params and returns the body map.
     * Here the map receives dwdm with page 1 and rows 0, and encryptMapAsJson then encrypts it
     * with params_token.
     */
    public static void getKhGaAndMbLxrList(Context context, String dwdm, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/organize/mb/kh/app/listYhByDwdm"));
        // The map is a raw HashMap, so the String dwdm and the int page and rows values go in
        // without casts.
        HashMap hashMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        hashMap.put("dwdm", dwdm);
        hashMap.put("page", 1);
        hashMap.put("rows", 0);
        // Sent with postJsonNoCan instead of postJson, and the reply is read as XResultPageData,
        // not the XResultPageData1 used by the dictionary lookups.
        XHttpUtils.postJsonNoCan(context, params, CommonHelper.encryptMapAsJson(hashMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // Null data, null records and an empty page all show the same toast.
                    if (data.getData() != null && data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData().getRecords());
                    } else {
                        XToastUtil.showToast(context, "无工作人员");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //分配任务
    public static void hairFpSubmit(Activity activity, long bh, String ryBh,String xzqhdm) {
        // A single task number is wrapped in a one-element list, so every overload ends in the
        // same list request.
        ArrayList<Long> mData = new ArrayList<>();
        mData.add(bh);
        hairFpSubmit(activity, mData, ryBh,xzqhdm);
    }

    /**
     * Parses ryBh as a long before sending: "105" becomes 105, while null, blank or "10a" shows a
     * toast and sends nothing.
     */
    public static void hairFpSubmit(Activity activity, List<Long> bh, String ryBh,String xzqhdm) {
        long cyRbh;
        try {
            cyRbh = Long.parseLong(ryBh);
        } catch (Exception e) {
            XToastUtil.showToast(activity, "采样执行人编号异常");
            return;
        }
        hairFpSubmit(activity, bh, cyRbh,xzqhdm);
    }

    /**
     * Posts ryRwBhList and cyRbh as encrypted JSON to the fp path with a dialog. The task event
     * from AppUiHelpers.postTaskEntity goes out on the default EventBus whether the server
     * accepts, rejects or the request fails.
     */
    public static void hairFpSubmit(Activity mContext, List<Long> bh, long ryBh,String xzqhdm) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/fp"));
        HashMap hashMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        hashMap.put("ryRwBhList", bh);
        hashMap.put("cyRbh", ryBh);
        //写入区划代码，并取出加密用的token
        XHttpUtils.postJson(mContext, params, CommonHelper.encryptMapAsJson(hashMap, CommonHelper.putAndGetCachedString(hashMap, "xzqhdm", xzqhdm, "params_token")), DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parsed as a raw XResultData because only status and errorInfo are read.
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(mContext, "分配成功");
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
                AppUiHelpers.postTaskEntity(EventBus.getDefault());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends bfLx= for value, encrypted with params_token, to getBfcx. Only status 0 is handled,
     * with a toast when the list is empty; other statuses and failures are silent.
     */
    public static void getCareHelpType(Context mContext, String value, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        final String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String data = CommonHelper.encryptConcatenated("bfLx=",
                value,
                params_token);
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/care/app/yryc/getBfcx?query=", data));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(mContext, "当前暂无数据");
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取卡口列表
    public interface OnKaKouDataResult {
        /**
         * Receives checkpoint lists from getKaKouFromXzQh only when non-empty.
         */
        void onSuccess(List<KaKouListEntity> data);
    }

    /**
     * Lists KaKouListEntity for one xzqh from kkLbNoPage. Empty and error replies show toasts; a
     * failed request shows nothing.
     */
    public static void getKaKouFromXzQh(Context context, String xzqh, FactoryUtils.OnKaKouDataResult onKaKouDataResult) {
        String data = CommonHelper.encryptConcatenated("xzqhdm=", xzqh, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/personinfo/app/djkk/kkLbNoPage?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<KaKouListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<KaKouListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onKaKouDataResult.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * No-argument form: requests findAllEjzt without a query or dialog, then passes on getRyejzt()
     * from the EjztAllEntity wrapper.
     */
    public static void getAllEjzt(Activity context, OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/ryejzt/findAllEjzt"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<EjztAllEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<EjztAllEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // A null wrapper, a null list and an empty list all show one toast.
                    if (data.getData() != null && data.getData().getRyejzt() != null && data.getData().getRyejzt().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData().getRyejzt());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Adds the encrypted xyrbh= filter as ?query= to the same findAllEjzt path; reply handling
     * matches the other overload.
     */
    public static void getAllEjzt(Activity context, String xyrbh, OnZiDianDataCallback onZiDianDataCallback) {
        // SM2Utils.encrypt is called directly here with params_token read inline, and the ?query=
        // prefix is built before joining.
        String canShu = "?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + xyrbh);
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/personinfo/app/ryejzt/findAllEjzt", canShu));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<EjztAllEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<EjztAllEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().getRyejzt() != null && data.getData().getRyejzt().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData().getRyejzt());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts appRwZt and dwdm as encrypted JSON to rwzxLxLb with no dialog. List handling matches
     * the dictionary GETs: a toast for empty or error replies, silence on failure.
     */
    public static void getRwxtLx(Activity mContext, String value, String unitId, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/app/rwgl/rwzxLxLb"));
        HashMap hashMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        hashMap.put("appRwZt", value);
        hashMap.put("dwdm", unitId);
        XHttpUtils.postJson(mContext, params, CommonHelper.encryptMapAsJson(hashMap, XShareCacheUtils.getInstance().getString("params_token")), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onZiDianDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(mContext, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取活动列表
    public interface OnCodeNameDataCallback {
        /**
         * Receives CodeNameEntity lists from getXjhdList only when non-empty.
         */
        void onSuccess(List<CodeNameEntity> data);
    }

    /**
     * GET of hdlb with no query, shown with a dialog; handling follows the common pattern of a
     * callback for a list and toasts otherwise.
     */
    public static void getXjhdList(Activity context, OnCodeNameDataCallback onCodeNameDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/app/xjhd/hdlb"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<CodeNameEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onCodeNameDataCallback.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Receives YbbhZuEntity groups from getWsJgBgTaskList only when the list is non-empty.
     */
    public interface OnYbbhZuDataResult {
        void onSuccess(List<YbbhZuEntity> data);
    }

    /**
     * GET of the ybbh report path with no query and no dialog; empty and error replies show
     * toasts.
     */
    public static void getWsJgBgTaskList(Activity context, OnYbbhZuDataResult onYbbhZuDataResult) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/rwz/bg/jg/ybbh"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<YbbhZuEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<YbbhZuEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onYbbhZuDataResult.onSuccess(data.getData());
                    } else {
                        XToastUtil.showToast(context, "当前无数据");

                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取化学品
    public interface OnHxpDataResult {
        /**
         * Receives HxpGgIntBean lists from getQueryCkhxpData, non-null but possibly empty.
         */
        void onSuccess(List<HxpGgIntBean> data);
    }

    //获取化学品
    public static void getQueryCkhxpData(Context mContext, String ckBh, String hxpStatus, String hxhBh, FactoryUtils.OnHxpDataResult onHxpDataResult) {
        // POSTs three values as encrypted JSON to getKcGgInfo with a dialog.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzd/getKcGgInfo"));
        HashMap hashMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        hashMap.put("ckBh", ckBh);
        // The body fields don't follow the parameter names: hxpStatus is sent as hxpBh and hxhBh
        // as fs, so argument order at call sites decides which server field gets which value.
        hashMap.put("hxpBh", hxpStatus);
        hashMap.put("fs", hxhBh);
        XHttpUtils.postJson(mContext, params, CommonHelper.encryptMapAsJson(hashMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<HxpGgIntBean>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<HxpGgIntBean>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        onHxpDataResult.onSuccess(data.getData());
                    } else {
                        // A null or empty list still reaches the caller as a new empty ArrayList;
                        // only a nonzero status shows a toast, and a failed request makes no call.
                        onHxpDataResult.onSuccess(new ArrayList<>());
                    }
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //选择结果：编号与名称
    public interface OnStringDataResult {
        /**
         * Carries the code and display name of the row the user taps in a BaseStringDialog.
         */
        void onSuccess(String code, String name);
    }

    //获取化学品列表
    public static void getCGYHxpList(Context mContext, String bh, FactoryUtils.OnStringDataResult onStringDataResult) {
        // Lists chemicals for one warehouse and lets the user pick one in a BaseStringDialog,
        // instead of returning the list.
        String data = CommonHelper.encryptConcatenated("ckBh=", bh, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/precursor/app/yzd/listHxp?query=", data));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // mData holds the row labels and mItems the matching entities in the same
                        // order, so the dialog index maps straight back to an entity.
                        ArrayList<String> mData = new ArrayList<>();
                        ArrayList<ZiDianEntity> mItems = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Entries with an empty getHxpMc are dropped from both lists together;
                            // of three items where the second has no name, the dialog shows two
                            // rows and index 1 maps to the third item.
                            if(!TextUtils.isEmpty(data.getData().get(i).getHxpMc())){
                                mData.add(data.getData().get(i).getHxpMc());
                                mItems.add(data.getData().get(i));
                            }
                        }
                        if(mData.size()>0){
                            BaseStringDialog baseStringDialog = new BaseStringDialog(mContext, mData);
                            baseStringDialog.setOnClickDataListener(() -> {
                                // The listener reads getIndex() when it fires and returns the
                                // chosen entity's getBh() and getHxpMc().
                                onStringDataResult.onSuccess(mItems.get(baseStringDialog.getIndex()).getBh(), mItems.get(baseStringDialog.getIndex()).getHxpMc());
                            });
                            baseStringDialog.show();
                        }else {
                            XToastUtil.showToast(mContext, "当前暂无化学品");
                        }
                    } else {
                        XToastUtil.showToast(mContext, "当前暂无化学品");
                    }
                } else {
                    // All names empty, an empty list and a nonzero status show the same toast, so
                    // the user can't tell them apart.
                    XToastUtil.showToast(mContext, "当前暂无化学品");
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取仓库列表
    public static void getCGYCangKuList(Context mContext, FactoryUtils.OnStringDataResult onStringDataResult) {
        // Warehouse picker with no query. Unlike the chemical picker, nothing is filtered, so the
        // dialog index lines up directly with data.getData().
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzd/listCk"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        ArrayList<String> mData = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Every getMc() is added as a row, including an empty one.
                            mData.add(data.getData().get(i).getMc());
                        }
                        BaseStringDialog baseStringDialog = new BaseStringDialog(mContext, mData);
                        baseStringDialog.setOnClickDataListener(() -> {
                            // The code returned is getCkBh(), not getBh() as in the chemical
                            // picker.
                            onStringDataResult.onSuccess(data.getData().get(baseStringDialog.getIndex()).getCkBh(), data.getData().get(baseStringDialog.getIndex()).getMc());
                        });
                        baseStringDialog.show();
                    } else {
                        XToastUtil.showToast(mContext, "当前暂无仓库");
                    }
                } else {
                    XToastUtil.showToast(mContext, "当前暂无仓库");
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Parses the reply by hand with JsonParser instead of XResultData: only a top-level data array
     * is read, and no status field is consulted.
     */
    public static void getDrugTypeList(Context mContext, FactoryUtils.OnZiDianDataCallback onZiDianDataCallback) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/ryhs/zdlydp"));
        // This request declares Content-Type application/json, where the other GETs here declare
        // the form type.
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A parse error, a non-object root, a data member that isn't an array, or an
                    // element that isn't an object all throw and end in the catch with a toast.
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    // has() is true even when data is JSON null; getAsJsonArray then throws and
                    // the catch shows its toast.
                    if (jsonObject.has("data")) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                        List<ZiDianEntity> mData = new ArrayList<>();
                        ZiDianEntity entity;
                        JsonObject dObject;
                        for (int i = 0; i < jsonArray.size(); i++) {
                            dObject = jsonArray.get(i).getAsJsonObject();
                            entity = new ZiDianEntity();
                            // A missing code or name becomes "", but a JSON null value makes
                            // getAsString throw, so one bad element drops the whole list into the
                            // catch.
                            entity.setDm(dObject.has("code") ? dObject.get("code").getAsString() : "");
                            entity.setMc(dObject.has("name") ? dObject.get("name").getAsString() : "");
                            mData.add(entity);
                        }
                        // An empty data array still calls back, with an empty list.
                        onZiDianDataCallback.onSuccess(mData);
                    } else {
                        XToastUtil.showToast(mContext, "无数据");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(mContext, "解析失败");
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取仓库列表
    public static void getCangKuList(Context context, String mWorkOrder, FactoryUtils.OnZiDianDataCallback cangKuListResult) {
        // Lists warehouses for one enterprise, sent as tyshxydm= for mWorkOrder, with no dialog.
        String params = CommonHelper.encryptConcatenated("tyshxydm=", mWorkOrder, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/precursor/app/yzdqy/listYzdCkXx?query=", params));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params1, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        cangKuListResult.onSuccess(data.getData());
                    } else {
                        // No data reaches the caller as an empty list; only a nonzero status shows
                        // errorInfo.
                        cangKuListResult.onSuccess(new ArrayList<>());
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //消息已读
    public static void readNum(Context mContext) {
        // otherId is a fixed literal, so every call sends the same plaintext.
        String params = "otherId=-313543244729694";
        // Encrypted through the cached params_token named by its key, as in getZiDianList.
        params = CommonHelper.encryptCachedString("params_token", params);
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/chat/app/unReadToReadForLookChatRecord?query=", params));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // On status 0 a new empty MsgListEntity is posted on the default EventBus;
                    // subscribers get the event type, not any data from the reply.
                    EventBus.getDefault().post(new MsgListEntity());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //任务分配，成功后关闭页面
    public static void wsFpSUbmit(Activity mContext, String taskId, String userId) {
        // Assigns a task with a dialog. On status 0 it posts the task event and finishes the
        // Activity; an error shows errorInfo without the event, and a failure does nothing.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // Plaintext for task 7 and user 9 is bh=7&ryBh=9, encrypted with params_token on the next
        // line.
        String params = "bh=" + taskId + "&ryBh=" + userId;
        params = SM2Utils.encrypt(params_token, params);
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/sewage/rwxf/wsrwFp?query=", params));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, DialogUtils.showLoadDialog(mContext, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(mContext, "分配成功");
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    // finish() runs after the toast and the event, so both are issued before the
                    // screen closes.
                    mContext.finish();
                } else {
                    XToastUtil.showToast(mContext, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //任务分配，按来源决定是否关闭页面
    public static void wsFpSUbmit(Activity context, String taskId, String userId, String from) {
        // Same request as the three-argument form, but the task event is posted in every outcome,
        // and the page closes on success only for sources other than the three handled below.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String params = "bh=" + taskId + "&ryBh=" + userId;
        params = SM2Utils.encrypt(params_token, params);
        RequestParams params1 = new RequestParams(StringHelper.appendTwoReturn(new StringBuilder(), "/sewage/rwxf/wsrwFp?query=", params));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(context, params1, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(context, "分配成功");
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    // The three named sources fall into empty branches and keep the page open; any
                    // other value, null included, reaches finish().
                    if ("task".equals(from)) {

                    } else if ("dfp".equals(from)) {

                    } else if ("jdb".equals(from)) {

                    } else {
                        context.finish();
                    }
                } else {
                    XToastUtil.showToast(context, data.getErrorInfo());
                    // On a rejected request the event is still posted, matching the failure path
                    // below.
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
                AppUiHelpers.postTaskEntity(EventBus.getDefault());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //按企业注册及仓库初始化状态跳转页面
    public static void getQiYeCangKuInit(Activity mContext) {
        // Delegates with an empty qd, so the fully set-up case opens MainActivity.
        getQiYeCangKuInit(mContext, "");
    }

    //按企业注册及仓库初始化状态跳转页面
    public static void getQiYeCangKuInit(Activity mContext, String qd) {
        // Routes an enterprise user by getZc() and getCsh(). zc "0" opens QiYeXxRegActivity, "2"
        // opens QiYeSpActivity, "1" with csh "0" opens ChuShiCkActivity, and "1" with csh "1"
        // opens MainActivity only when qd is empty; any other combination leaves the current
        // screen open.
        RequestParams params1 = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzdqy/getSfZcCsh"));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<QiYeInitEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<QiYeInitEntity>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    // These are separate ifs, not else-if, but zc can equal only one literal, so
                    // at most one redirect and one finish() run.
                    if (data.getData().getZc().equals("0")) {
                        XIntentUtil.redirectToNextActivity(mContext, QiYeXxRegActivity.class);
                        mContext.finish();
                    }
                    if (data.getData().getZc().equals("2")) {
                        XIntentUtil.redirectToNextActivity(mContext, QiYeSpActivity.class);
                        mContext.finish();
                    }
                    // getCsh() is read only when zc is "1", because && stops at the first false
                    // test.
                    if (data.getData().getZc().equals("1") && data.getData().getCsh().equals("0")) {
                        XIntentUtil.redirectToNextActivity(mContext, ChuShiCkActivity.class);
                        mContext.finish();
                    }
                    if (data.getData().getZc().equals("1") && data.getData().getCsh().equals("1")) {
                        // A non-empty qd keeps the caller on its own screen once registration and
                        // setup are both done.
                        if (TextUtils.isEmpty(qd)) {
                            XIntentUtil.redirectToNextActivity(mContext, MainActivity.class, "from", "from");
                            mContext.finish();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //企业仓库信息检查，通过后进入主页
    public static void getQiYeCangKuMsg(Activity mContext) {
        // Delegates with an empty qd.
        getQiYeCangKuMsg(mContext, "");
    }

    //企业仓库信息检查，通过后进入主页
    public static void getQiYeCangKuMsg(Activity mContext, String qd) {
        // Calls getSfZcCk without a dialog. On status 0 with any data it opens MainActivity with
        // the from extra and finishes, without looking inside the QiYeInitEntity; other outcomes
        // leave the screen as it is.
        RequestParams params1 = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/app/yzdqy/getSfZcCk"));
        params1.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, params1, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<QiYeInitEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<QiYeInitEntity>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    XIntentUtil.redirectToNextActivity(mContext, MainActivity.class, "from", "from");
                    mContext.finish();
                }
            }

            @Override
            public void onFailed(int errCode, String err) {
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
