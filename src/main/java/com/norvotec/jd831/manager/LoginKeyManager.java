/*
 * Keeps a login key in the shared cache under login_key and hands it out through callbacks. It
 * fetches the key from /certificat/getLoginKey, using the cached randomKey, when the cache is
 * empty or a refresh is forced. Both paths reach fetchLoginKeyFromNetwork, which may show a
 * loading dialog and then issues the GET. On the main thread it dismisses the dialog, then either
 * stores a non-empty key and calls onSuccess, or routes the failure through handleError to a toast
 * and onFailed. One lazily created instance holds the main-thread Handler.
 */
package com.norvotec.jd831.manager;

import com.norvotec.jd831.ApiHostUtils;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import unnamed.StringHelpers;

/**
 * 登录密钥管理器
 * 
 * 功能：
 * 1. 从缓存获取登录密钥
 * 2. 缓存为空时自动调用接口获取并缓存
 * 3. 支持同步/异步调用
 */
public class LoginKeyManager {
    
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private static volatile LoginKeyManager instance;
    /**
     * Bound to the main looper, so posted dialogs and callbacks run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 登录密钥获取回调接口
     */
    public interface OnLoginKeyCallback {
        /**
         * Invoked on the main thread in every path here, always with a non-empty key.
         */
        void onSuccess(String loginKey);
        /**
         * Receives the same text that handleError shows as a toast.
         */
        void onFailed(String error);
    }
    
    private LoginKeyManager() {
    }
    
    /**
     * 获取单例实例
     */
    public static LoginKeyManager getInstance() {
        if (instance == null) {
            synchronized (LoginKeyManager.class) {
                if (instance == null) {
                    instance = new LoginKeyManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 从缓存获取登录密钥
     * 
     * @return 缓存的登录密钥
     */
    public String getCachedLoginKey() {
        // Returns the raw cached value, which may be empty; unlike getOrFetchLoginKey it never
        // starts a fetch.
        return XShareCacheUtils.getInstance().getString("login_key");
    }
    
    /**
     * 检查缓存中是否存在登录密钥
     * 
     * @return true表示存在且不为空
     */
    public boolean hasLoginKey() {
        return !StringHelpers.isCacheEmpty("login_key");
    }
    
    /**
     * 获取登录密钥（优先从缓存，缓存为空时调用接口）
     * 
     * @param activity 当前Activity，用于显示loading
     * @param callback 异步回调
     */
    public void getOrFetchLoginKey(Activity activity, OnLoginKeyCallback callback) {
        // Shows loading with the default text, but only when a network fetch is actually needed.
        getOrFetchLoginKey(activity, true, "加载中...", callback);
    }
    
    /**
     * 获取登录密钥（优先从缓存，缓存为空时调用接口）
     * 
     * @param activity 当前Activity
     * @param showLoading 是否显示loading（当调用接口时）
     * @param loadingText loading文字
     * @param callback 异步回调
     */
    public void getOrFetchLoginKey(Activity activity, boolean showLoading, 
            String loadingText, OnLoginKeyCallback callback) {
        // 优先从缓存获取
        String cachedKey = XShareCacheUtils.getInstance().getString("login_key");

        // A cache hit returns without a dialog or a request. The callback still goes through
        // ensureMainThread, so callers get it on the UI thread in both cases.
        if (!TextUtils.isEmpty(cachedKey)) {
            // 缓存有值，直接返回
            if (callback != null) {
                ensureMainThread(() -> callback.onSuccess(cachedKey));
            }
            return;
        }
        
        // 缓存为空，调用接口获取
        fetchLoginKeyFromNetwork(activity, showLoading, loadingText, callback);
    }
    
    /**
     * 强制从网络获取登录密钥（忽略缓存）
     * 用于需要刷新密钥的场景
     * 
     * @param activity 当前Activity
     * @param callback 异步回调
     */
    public void forceRefreshLoginKey(Activity activity, OnLoginKeyCallback callback) {
        // Ignores the cache and always asks for a loading dialog. The cached key is overwritten
        // only when a non-empty key comes back, so a failed refresh leaves the old key in place.
        fetchLoginKeyFromNetwork(activity, true, "刷新中...", callback);
    }
    
    /**
     * 从网络获取登录密钥
     */
    private void fetchLoginKeyFromNetwork(Activity activity, boolean showLoading, 
            String loadingText, OnLoginKeyCallback callback) {
        Dialog dialog = null;
        // A one-element array lets the posted lambda hand its dialog to the response callbacks,
        // which read it when finalDialog is null.
        Dialog[] dialogHolder = new Dialog[1];
        
        // 显示loading
        if (showLoading && activity != null && !activity.isFinishing()) {
            if (isMainThread()) {
                dialog = DialogUtils.showLoadDialog(activity, loadingText);
                dialog.show();
            } else {
                // Off the main thread, the dialog is created by a posted task, which stores it in
                // dialogHolder.
                mainHandler.post(() -> {
                    if (!activity.isFinishing()) {
                        dialogHolder[0] = DialogUtils.showLoadDialog(activity, loadingText);
                        dialogHolder[0].show();
                    }
                });
                dialog = dialogHolder[0];
            }
        }
        
        final Dialog finalDialog = dialog;
        
        // 获取randomKey
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String url = ApiHostUtils.getHostUrl() + "/certificat/getLoginKey?randomKey=" + randomKey;
        
        XHttpUtils.get(activity, url, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseData) {
                // Dismissal comes first, so the dialog closes on every outcome, including a parse
                // failure.
                ensureMainThread(() -> {
                    // 隐藏loading
                    Dialog loadingDialog = finalDialog != null ? finalDialog : dialogHolder[0];
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    
                    // Text that StrUtils.isJSONValid rejects never reaches Gson and ends in
                    // onFailed with the parse-failure message.
                    if (!StrUtils.isJSONValid(responseData)) {
                        handleError(activity, "数据解析失败", callback);
                        return;
                    }
                    
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so getData returns the key as a
                    // String.
                    XResultData<String> resultData = gson.fromJson(responseData,
                            new TypeToken<XResultData<String>>() {
                            }.getType());
                    
                    // For example, status 0 with data abc caches and returns abc, while status 0
                    // with empty data fails with the fixed key-failure message. A nonzero status
                    // uses errorInfo, or a fixed retry message when errorInfo is empty.
                    if (resultData.getStatus() == 0) {
                        String loginKey = resultData.getData();
                        if (!TextUtils.isEmpty(loginKey)) {
                            // 缓存登录密钥
                            XShareCacheUtils.getInstance().putString("login_key", loginKey);
                            
                            // 回调成功
                            if (callback != null) {
                                callback.onSuccess(loginKey);
                            }
                        } else {
                            handleError(activity, "获取登录密钥失败", callback);
                        }
                    } else {
                        String errorMsg = !TextUtils.isEmpty(resultData.getErrorInfo()) 
                                ? resultData.getErrorInfo() : "服务错误，请重试";
                        handleError(activity, errorMsg, callback);
                    }
                });
            }
            
            @Override
            public void onFailed(int errorStatus, String message) {
                ensureMainThread(() -> {
                    // 隐藏loading
                    Dialog loadingDialog = finalDialog != null ? finalDialog : dialogHolder[0];
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // An empty failure message is replaced with a generic network-failure text;
                    // errorStatus is ignored.
                    String msg = TextUtils.isEmpty(message) ? "网络请求失败" : message;
                    handleError(activity, msg, callback);
                });
            }

            @Override
            public void onFinished() {
			}

        });
    }
    
    /**
     * 处理错误
     */
    final void handleError(Activity activity, String errorMsg, OnLoginKeyCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            XToastUtil.showToast(activity, errorMsg);
        }
        if (callback != null) {
            callback.onFailed(errorMsg);
        }
    }
    

    //    ========================================================================
    //	线程相关
    //    ========================================================================

    private boolean isMainThread() {
        // Compares the calling thread's looper with the main one; a thread without a looper gets
        // null and counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * On the main thread the runnable runs inline and immediately. Otherwise it is posted to
     * mainHandler and runs later, after the caller returns.
     */
    final void ensureMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }



    /**
     * 清除缓存的登录密钥
     */
    public void clearLoginKey() {
        // Removes only login_key; randomKey stays cached, so the next getOrFetchLoginKey sends the
        // same randomKey.
        XShareCacheUtils.getInstance().remove("login_key");
    }
}
