/*
 * Shows one content item in an embedded AgentWeb page and lets the user like or unlike it.
 * initView reads the content id, the liked flag and the like count from the intent. When the
 * user's region code is non-empty, does not start with "43" and no "sp" extra is given, it shows
 * the bottom like bar and records a view through postData. getData builds the page through
 * setInfo, and the lifecycle and key overrides all go through the AgentWeb instance that setInfo
 * creates. After a reply with status 0, both requests post a WxDyListEntity on EventBus so that
 * subscribers can refresh.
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
import com.norvotec.jd831.databinding.ActivityXuanJiaoNrBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringS;

public class WebTextActivity extends XBase2Activity<ActivityXuanJiaoNrBinding> {

    /**
     * Assigned only in setInfo; onDestroy, onPause, onResume and onKeyDown dereference it, so they
     * depend on getData having run first.
     */
    private AgentWeb mAgentWeb;
    /**
     * Taken from the "bh" extra. postData parses it to a long, so it must be numeric there, while
     * postDzData sends it as a string.
     */
    private String contentId;
    /**
     * Current like state. toggleLike reads it to choose the request, and it changes only after a
     * successful reply.
     */
    private boolean liked;
    /**
     * Like count shown on the button. It is -1 when the "num" extra is absent.
     */
    private int num;
    /**
     * Both clients only delegate to super and are handed to the AgentWeb builder in setInfo.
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
    public ActivityXuanJiaoNrBinding getViewBinding() {
        return ActivityXuanJiaoNrBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        setInfo("");
    }

    @Override
    public void initListener() {
        // Every tap on the like button sends a like or unlike request, depending on the current
        // state.
        binding.btZan.setOnClickListener(this::toggleLike);
    }

    @Override
    public void initView() {
        contentId = getIntent().getStringExtra("bh");
        liked = getIntent().getBooleanExtra("dz", false);
        // The three extras seed the like bar before any request is made.
        num = getIntent().getIntExtra("num", -1);

        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        String sp = getIntent().getStringExtra("sp");
        // The like bar and the view record apply only when all three conditions hold; otherwise
        // the bar keeps its layout visibility.
        if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43") && TextUtils.isEmpty(sp)) {
            binding.linBottom.setVisibility(View.VISIBLE);
            // The liked style is applied here with the raw count, without the abbreviation that
            // postDzData uses above 9999; the unliked style comes from the layout.
            if (liked) {
                binding.ivZan.setImageResource(R.mipmap.ic_zan_bai);
                binding.tvZan.setText(num + "");
                binding.tvZan.setTextColor(getResources().getColor(R.color.white));
                binding.btZan.setBackgroundResource(R.drawable.bg_blue_big);
            }
            // Records that the content was viewed. No dialog is shown, and only a success reply
            // has an effect.
            postData();
        }

        // With an "sp" extra the like bar stays hidden and the title is replaced.
        if (!TextUtils.isEmpty(sp)) {
            setTitle(getString(R.string.bd_xcnr));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key that AgentWeb consumes never reaches the activity's default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity and resumed before the activity resumes.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    public void setInfo(String content) {
        // Both cached values and the content id are appended to the query string as they are,
        // without encoding.
        String randomKey = XShareCacheUtils.getInstance().getString("params_token");
        String token = XShareCacheUtils.getInstance().getString("auto_token");

        String url = "https://app.example/show/index.html?randomKey=" + randomKey +
                "&token=" + token + "&bh=" + contentId;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view fills binding.lin1, shows a progress indicator in the given colour, uses
        // strict security checks and intercepts unknown URLs; go starts loading the page at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.lin1, layoutParams)
                .useDefaultIndicator(Color.parseColor("#0053E2"), -1)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * A static entry point that runs the same toggle as a tap on the button.
     */
    public static void handleClick(WebTextActivity activity, View view) {
        activity.toggleLike(view);
    }

    private void toggleLike(View view) {
        // "1" asks to remove the like and "0" asks to add one; postDzData's success branch relies
        // on this same mapping.
        if (liked) {
            postDzData("1");
        }else {
            postDzData("0");
        }
    }

    private void postData(){

        // Builds the view record: nrbh as a long and nrlx fixed at 2, encrypted with the cached
        // params_token.
        RequestParams params = new RequestParams(StringS.appendHostUrl(new StringBuilder(),"/propaganda/web/xcnr/cy/save"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // Throws NumberFormatException when the id is not a number.
        long nrbh = Long.parseLong(contentId);
        map.put("nrbh",nrbh);
        map.put("nrlx",2);

        XHttpUtils.postJson(this,params,CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), null, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> data = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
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

    /**
     * Sends the like state dzzt for this content while a loading dialog is shown, then updates the
     * button and the count on status 0.
     */
    private void postDzData(String dzzt){

        RequestParams params = new RequestParams(StringS.appendHostUrl(new StringBuilder(),"/propaganda/web/xcnr/dz/save"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        map.put("nrbh",contentId);
        map.put("nrlx",2);

        // dzzt is added through CommonHelper.putAndGetCached, and its return value is the second
        // argument to encryptMapAsJson.
        String jsonParam = CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCached(map, "dzzt", dzzt, "params_token"));

        XHttpUtils.postJson(this,params, jsonParam, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> data = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
                if(data.getStatus()==0) {

                    // Liking raises the count. For example, 9999 becomes 10000, which passes the
                    // 9999 threshold and is shown through StrUtils.getWanNum with "万+", while 9998
                    // becomes 9999 and is shown as is.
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
                        // Unliking lowers the count but shows the label "赞" instead of a number,
                        // and restores the unliked colours.
                        num = num-1;
                        binding.ivZan.setImageResource(R.mipmap.ic_zan_d);
                        binding.tvZan.setText("赞");
                        binding.tvZan.setTextColor(getResources().getColor(R.color.color_main));
                        binding.btZan.setBackgroundResource(R.drawable.bg_blue_low_big);
                        liked = false;
                    }

                    // Sent after either change so that subscribers can refresh.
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
