/*
 * Displays one library item in an X5 WebView, chosen by the bh value from the launching intent.
 * getData reads bh, loads the item's page and reports the view through addRead. When addRead
 * succeeds it posts a ZlkEntity, which makes ZiLiaoKuListActivity reload its list. initListener
 * fetches the item's details and keeps the attachment address in fjDz, which showFileDetail later
 * passes to FileShowActivity. Both requests encrypt "bh=" plus bh with the cached token, so they
 * depend on bh having been read first.
 */
package com.norvotec.jd831.ui.works.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.ZlkEntity;
import com.norvotec.jd831.databinding.ActivityZiliaoInfoBinding;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.ActivityEventRelay;
import unnamed.StringHelper;

public class ZiLiaoInfoActivity extends XBaseActivity<ActivityZiliaoInfoBinding> {

    /**
     * Item key read from the intent in getData; it is null until then, and it is sent in both
     * requests and in the page URL.
     */
    private String bh;
    /**
     * Attachment address from the detail response; only a non-empty value replaces it, and it is
     * null until that response arrives.
     */
    private String fjDz;

    /**
     * Static entry that lets other code open the detail screen through a given activity instance.
     */
    public static void openFileDetail(ZiLiaoInfoActivity owner, String fdAttachedPath, String typeName, String title, String fRandomName, long fileSize) {
        owner.showFileDetail(fdAttachedPath, typeName, title, fRandomName, fileSize);
    }

    private void showFileDetail(String fdAttachedPath, String typeName, String title, String fRandomName, long fileSize) {
        // The bundle holds a fixed title and fjDz under url, so the screen shows whatever address
        // the detail request last stored.
        Bundle bundle = StringHelper.createStringBundle("title", "详情");
        bundle.putString("url", fjDz);
        XIntentUtil.redirectToNextActivity(this, FileShowActivity.class, bundle);
    }

    @Override
    public ActivityZiliaoInfoBinding getViewBinding() {
        return ActivityZiliaoInfoBinding.inflate(getLayoutInflater());
    }

    public void addRead() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Builds the plaintext bh=<bh> and encrypts it with the token into the query value.
        String cipher = StringHelper.encryptAppended(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/chat/app/mindHelper/seeAdd?query=", cipher));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData resultData = new Gson().fromJson(json, type);
                if (resultData.getStatus() == 0) {
                    // An empty ZlkEntity is enough, because ZiLiaoKuListActivity's subscriber only
                    // checks that it is non-null and then reloads page 1.
                    EventBus.getDefault().post(new ZlkEntity());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        // bh must be read before setInfo and addRead, since both use it.
        bh = getIntent().getStringExtra("bh");
        setInfo("");
        addRead();
    }

    @Override
    public void initListener() {

        // Reads bh from the field, so the detail request carries the intent value only if getData
        // has already run.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String cipher = StringHelper.encryptAppended(new StringBuilder("bh="), bh, token);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/chat/app/wisdomChat/getZlkXq?query=", cipher));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<XResultData<ZlkEntity>>() {
                }.getType();
                XResultData<ZlkEntity> resultData = new Gson().fromJson(json, type);
                if (resultData.getStatus() == 0) {
                    // An empty or null address leaves the earlier fjDz in place.
                    if (!TextUtils.isEmpty(resultData.getData().getFjDz())) {
                        fjDz = resultData.getData().getFjDz();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initView() {
        HashMap<String, Object> map = new HashMap<>();
        // Passes two loader flags to the X5 core through QbSdk.initTbsSettings.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * Configures the WebView for script-driven pages with DOM storage and file access, then loads
     * the item page with bh as its query.
     */
    public void setInfo(String str) {
        WebSettings settings = binding.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        binding.mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });

        // Downloads started by the page go to an ActivityEventRelay built around this activity.
        binding.mWebView.setDownloadListener(new ActivityEventRelay(this));
        binding.mWebView.loadUrl("https://library.example:30443/pageone/index.html?bh=" + bh);
    }

}
