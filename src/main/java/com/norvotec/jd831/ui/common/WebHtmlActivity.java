/*
 * Shows one of two bundled HTML assets in a WebView. A non-empty "title" extra selects the
 * user-agreement title and yhxy.html, otherwise the privacy-policy title and yszc.html are used.
 * Only the extra's presence matters; its text is never displayed.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannelix.base.base.XBase2Activity;
import com.norvotec.jd831.databinding.ActivityWebBinding;

public class WebHtmlActivity extends XBase2Activity<ActivityWebBinding> {

    private String title;

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            setTitle("用户协议");
        }else {
            setTitle("隐私政策");
        }
    }

    @Override
    public void getData() {
        WebSettings webSettings = binding.mWebView.getSettings();
        //开启js功能
        webSettings.setJavaScriptEnabled(true);
        // 设置  SINGLE_COLUMN  WebSetting.LayoutAlgorithm.NARROW_COLUMNS  自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自适应屏幕，两者合用
        //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        // Uses a larger text setup than WebStringActivity: default font 30 and LARGEST text size.
        webSettings.setDefaultFontSize(30);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setUseWideViewPort(true);//设置计算双击后图片的大小
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.mWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView, and returning true stops the system from
            // handling it another way.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Uses the same non-empty "title" check as initView, so the page always matches the screen
        // title.
        if(!TextUtils.isEmpty(title)) {
            binding.mWebView.loadUrl("file:///android_asset/yhxy.html");
        }else {
            binding.mWebView.loadUrl("file:///android_asset/yszc.html");
        }
    }

    @Override
    public void initListener() {}


    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

}
