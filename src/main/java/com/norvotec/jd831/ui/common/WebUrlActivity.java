/*
 * Opens an article link in an embedded AgentWeb page and adds a like bar beneath it. initView
 * reads the intent extras and, only for users whose area code is non-empty and does not start with
 * "43", shows the like bar and posts a read record. getData then builds the AgentWeb through
 * setInfo. The lifecycle and key overrides all use mAgentWeb, so they rely on setInfo having run
 * first. A like tap sends the opposite of the current liked state. Only a status-0 reply changes
 * the bar, and it then posts WxDyListEntity on EventBus.
 */
package com.norvotec.jd831.ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.databinding.ActivityWebX5Binding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.SharedActivityClickListener;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Shows a publicity article (XuanJiaoHomeListHolder: "url" = the article link, "bh" = its link
 * id) in an AgentWeb page, like WebTextActivity does for content items, with the same like bar
 * (starting state from "dz" and "num"). Articles are content type "0" (nrlx).
 */
public class WebUrlActivity extends XBase2Activity<ActivityWebX5Binding> {

    private AgentWeb mAgentWeb;
    private String contentId;
    private String url;
    private boolean liked;
    private int num;
    /**
     * Both clients only call super, so link handling and titles follow AgentWeb's default
     * behaviour.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public ActivityWebX5Binding getViewBinding() {
        return ActivityWebX5Binding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        setInfo(url);
    }

    @Override
    public void initListener() {
        // The button's listener is built with kind 7; handleClick below is the entry point that
        // reaches toggleLike.
        binding.btZan.setOnClickListener(new SharedActivityClickListener(this, 7));
    }

    @Override
    public void initView() {
        contentId = getIntent().getStringExtra("bh");
        url = getIntent().getStringExtra("url");
        liked = getIntent().getBooleanExtra("dz", false);
        // A missing "num" extra leaves the count at -1, so the first successful like would show 0.
        num = getIntent().getIntExtra("num", -1);

        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Same rule as WebTextActivity: the like bar and the read record only outside "43" areas.
        if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43")) {
            binding.linBottom.setVisibility(View.VISIBLE);
            // When not liked, the views keep their layout defaults; only the liked look is applied
            // here. The count is shown as a plain number, without the 万+ form used after a
            // successful like.
            if (liked) {
                binding.ivZan.setImageResource(R.mipmap.ic_zan_bai);
                binding.tvZan.setText(num + "");
                binding.tvZan.setTextColor(getResources().getColor(R.color.white));
                binding.btZan.setBackgroundResource(R.drawable.bg_blue_big);
            }
            // The read record is posted only in the same branch that reveals the like bar.
            postData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first and the AgentWeb lifecycle after it, which is the reverse of
        // onPause and onResume.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; only keys it does not consume reach the activity's default
        // handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Builds the AgentWeb inside binding.lin and opens the article link.
     */
    public void setInfo(String url) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is added to binding.lin and fills it. go(url) at the end of the chain
        // starts the load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.lin, layoutParams)
                .useDefaultIndicator(Color.parseColor("#0053E2"), -1)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public static void handleClick(WebUrlActivity activity, View view) {
        activity.toggleLike(view);
    }

    /**
     * The server is sent "1" to remove the like and "0" to add it.
     */
    private void toggleLike(View view) {
        // dzzt is the action to request, not the current state, so liked true sends "1" (remove).
        // liked changes only on success, so after a failed request the next tap sends the same
        // value again.
        if (liked) {
            postDzData("1");
        }else {
            postDzData("0");
        }
    }

    private void postData(){

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/web/xcnr/cy/save"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("nrbh",contentId);
        map.put("nrlx","0");

        // This call passes no load dialog, so the read record is posted without blocking the
        // screen. Its token comes straight from the "params_token" cache entry.
        XHttpUtils.postJson(this,params,CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), null, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> data = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
                // Only status 0 posts the refresh signal; failures and other statuses are ignored
                // silently.
                if(data.getStatus()==0) {
                    EventBus.getDefault().post(new WxDyListEntity());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void postDzData(String dzzt){

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/web/xcnr/dz/save"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        map.put("nrbh",contentId);
        map.put("nrlx","0");

        // Java evaluates putAndGetCached before encryptMapAsJson runs, so anything it adds to map
        // is already in place when the map is encrypted.
        String jsonParam = CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCached(map, "dzzt", dzzt, "params_token"));

        XHttpUtils.postJson(this,params, jsonParam, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> data = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
                if(data.getStatus()==0) {

                    // Worked example: with num 9999, a like makes num 10000, which is above 9999,
                    // so the label becomes StrUtils.getWanNum("10000") followed by "万+". At num
                    // 9998 it would show "9999".
                    if (dzzt.equals("0")){
                        num = num+1;
                        binding.ivZan.setImageResource(R.mipmap.ic_zan_bai);
                        if (num > 9999) {
                            binding.tvZan.setText(StrUtils.getWanNum(num + "") + "万+");
                        }else {
                            binding.tvZan.setText(num + "");
                        }
                        binding.tvZan.setTextColor(getResources().getColor(R.color.white));
                        binding.btZan.setBackgroundResource(R.drawable.bg_blue_big);
                        liked = true;
                    }else {
                        // Removing a like lowers the count but shows the fixed label instead of
                        // the number; the count is shown again only after the next like.
                        num = num-1;
                        binding.ivZan.setImageResource(R.mipmap.ic_zan_d);
                        binding.tvZan.setText("赞");
                        binding.tvZan.setTextColor(getResources().getColor(R.color.color_main));
                        binding.btZan.setBackgroundResource(R.drawable.bg_blue_low_big);
                        liked = false;
                    }

                    // Any WxDyListEntity subscriber is signalled after either direction succeeds.
                    EventBus.getDefault().post(new WxDyListEntity());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
