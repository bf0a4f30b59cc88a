/*
 * Shows a notice page in an AgentWeb view. initView reads the notice number, type, title and
 * region from the intent, and replaces the region with a code derived from the logged-in user's
 * yhXzqhdm. getData encrypts the query string, adds the cached token and region, and loads the
 * URL. Pause, resume and destroy are forwarded to AgentWeb's web lifecycle, and closing the screen
 * posts a WenJuanBean on EventBus.
 */
package com.norvotec.jd831.ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.databinding.ActivityWebUrlBaseBinding;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class WebBaseUrlActivity extends XBase2Activity<ActivityWebUrlBaseBinding> {

    private String noticeCode;
    private String type;
    private AgentWeb mAgentWeb;
    /**
     * Sent as the dq parameter. initView replaces the initial value with the "dq" extra, and
     * replaces that with the user's code when a user is logged in.
     */
    private String regionCode = "1";

    private String getUrl(){
        return "https://appnotices.example";
    }

    /**
     * Both clients only defer to the defaults. They exist so they can be handed to the AgentWeb
     * builder.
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
    public void initView() {
        noticeCode = getIntent().getStringExtra("bh");
        type = getIntent().getStringExtra("type");
        regionCode = getIntent().getStringExtra("dq");
        setTitle(getIntent().getStringExtra("title"));
        // When user info exists, its code always wins over the "dq" extra, and an empty code falls
        // back to "1". Without user info, the extra's value is kept, and a missing extra becomes
        // the text "null" in the URL.
        if(UserInfoUtils.getUserInfo() != null) {
            String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if(!TextUtils.isEmpty(xzqhdm)){
                regionCode = getAreaCodeByXzqh(xzqhdm);
            }else {
                regionCode = "1";
            }
        }
    }

    /**
     * 根据行政区划代码获取对应的地区代码
     * 规则：
     * 1. 如果前四位为1402，传 2
     * 2. 如果前四位为5106，传 3
     * 3. 如果前四位为4202，传 4
     * 4. 如果前四位为6101，传 5
     * 5. 如果前四位为5117，传 6
     * 6. 如果前四位为4209，传 7
     * 7. 如果前两位为43，传 8
     * 8. 其他情况，传 1
     * 
     * @param xzqhdm 行政区划代码
     * @return 地区代码字符串
     */
    private String getAreaCodeByXzqh(String xzqhdm) {
        // Checked in order, with the four-digit prefixes before "43". For example, "430100"
        // matches none of the four-digit prefixes and gives "8", while "140200" gives "2".
        if(xzqhdm.startsWith("1402")) {
            return "2";
        } else if(xzqhdm.startsWith("5106")) {
            return "3";
        } else if(xzqhdm.startsWith("4202")) {
            return "4";
        } else if(xzqhdm.startsWith("6101")) {
            return "5";
        } else if(xzqhdm.startsWith("5117")) {
            return "6";
        } else if(xzqhdm.startsWith("4209")) {
            return "7";
        } else if(xzqhdm.startsWith("43")) {
            return "8";
        } else {
            return "1";
        }
    }

    @Override
    public void getData() {
        // A missing "bh" extra is concatenated as the text "null".
        String params = "xxBh="+ noticeCode +"&jsdx=0";
        // Only the xxBh/jsdx pair is passed through SM2Utils.encrypt with the value cached under
        // params_token. type, the auto_token value and dq are appended as they are.
        String encryptText = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
        String url = getUrl() + "?query=" +encryptText +"&type="+type + "&token="+ XShareCacheUtils.getInstance().getString("auto_token") + "&dq="+regionCode;
        // The key and lifecycle overrides below use mAgentWeb, so it must be built here before
        // they run. The view is attached to binding.lin1, uses the strict security check and
        // intercepts unknown URLs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.lin1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#0053E2"),-1)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initListener() {}
    
    @Override
    public ActivityWebUrlBaseBinding getViewBinding() {
        return ActivityWebUrlBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and other keys go to AgentWeb first, for example to step back through web history,
        // and only reach the default handling if AgentWeb does not use them.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Subscribers are told the page was closed with an empty WenJuanBean.
        EventBus.getDefault().post(new WenJuanBean());
    }

}
