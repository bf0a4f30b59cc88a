/*
 * Renders an HTML string passed in the "html" extra, using the "title" extra as the screen title.
 * initView reads both extras, and getData applies the WebView settings and loads the markup.
 */
package com.norvotec.jd831.ui.common;

import android.webkit.WebSettings;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.databinding.ActivityWebBinding;

public class WebStringActivity extends XBaseActivity<ActivityWebBinding> {

    private String html;

    @Override
    public void initView() {
        html = getIntent().getStringExtra("html");
        setTitle(getIntent().getStringExtra("title"));
    }

    private void setWeb(String html) {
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
        // Uses a smaller text setup than WebHtmlActivity: default font 25 and LARGER text size.
        webSettings.setDefaultFontSize(25);
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        webSettings.setUseWideViewPort(true);//设置计算双击后图片的大小
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // With a null base URL the page is treated as about:blank, so relative links and resources
        // in the string have no origin to resolve against.
        binding.mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8",null);

    }

    @Override
    public void getData() {
        setWeb(html);
    }

    @Override
    public void initListener() {}


    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

}
