/*
 * Shows a regulation document and keeps its confirm button disabled until the reader has reached
 * the end, then records the reading and moves on to the transport screen. start checks that the
 * URL ends in ".pdf" and packs the extras. onCreate reads them back, builds a WebView and picks a
 * viewer. A PDF is downloaded on a worker thread into the cache and shown in pdfView, where
 * reaching the last page marks the bottom. Other URLs load in the WebView, where an injected
 * script calls back through the "android" interface. Every path sets the shared hasReachedBottom
 * flag, which confirmRead checks before it shows the read dialog, sends the read request and
 * navigates.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRegulationDetailBinding;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.RequestUrl;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 规章制度详情页
 */
public class RegulationDetailActivity extends XBaseActivity<ActivityRegulationDetailBinding> implements TbsReaderView.ReaderCallback {

    // 供监听器类调用的静态入口
    public static void onPdfPageChange(RegulationDetailActivity activity, int page, int pageCount) {
        // Delegates to the private instance handler on the given activity, so the activity
        // argument must not be null.
        activity.onPdfPageChange(page, pageCount);
    }

    /**
     * Its signature matches the load callback shape, so openPdfFile can pass it as a method
     * reference.
     */
    public static void onPdfLoaded(int pageCount) {
        // 加载完成时不需处理页数，是否到底由翻页判断
    }

    /**
     * These extra keys are shared by start, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SHOW_CONFIRM = "extra_show_confirm";

    private WebView webView;
    /**
     * Set to true by the last PDF page, the JavaScript bottom check, the reader callback, the
     * right-hand title button in TBS mode, or an already-read document; confirmRead acts only
     * while it is true, and nothing here sets it back to false.
     */
    private boolean hasReachedBottom = false;
    /**
     * When true, loadUrl skips the WebView and scrollToBottom marks the bottom directly instead of
     * scrolling.
     */
    private boolean isUsingTbsReader = false; // 是否使用腾讯X5预览
    private TbsReaderView mTbsReaderView; // 腾讯X5预览视图
    /**
     * showLoading creates it lazily and reuses it, and onDestroy dismisses it and drops the
     * reference.
     */
    private ProgressDialog mLoadingDialog; // 加载进度对话框

    @Override
    public ActivityRegulationDetailBinding getViewBinding() {
        return ActivityRegulationDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty; all view setup happens in onCreate after the extras are read.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    private static final String EXTRA_TRANSPORT_ID = "extra_transport_id";

    private String fjId;

    /**
     * A URL that does not end in ".pdf" (case-insensitive) shows a toast and opens nothing:
     * "a.PDF" passes, "a.docx" is rejected. A null URL passes and opens the page with no document.
     */
    public static void start(Context context, String title, String url, boolean showConfirm, String fjId, boolean isRead, boolean isAllow) {
        if (url != null && !url.toLowerCase().endsWith(".pdf")) {
            XToastUtil.showToast(context, "该文件不是PDF格式，请联系工作人员调整");
            return;
        }
        Intent intent = new Intent(context, RegulationDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_CONFIRM, showConfirm);
        intent.putExtra(EXTRA_TRANSPORT_ID, fjId);
        intent.putExtra("is_read", isRead);
        intent.putExtra("is_allow", isAllow);
        context.startActivity(intent);
    }

    /**
     * Filled from extras in onCreate; a missing "is_read" reads as false but a missing "is_allow"
     * reads as true.
     */
    private boolean isRead = false;
    private boolean isAllow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);

        String url = getIntent().getStringExtra(EXTRA_URL);
        boolean showConfirm = getIntent().getBooleanExtra(EXTRA_SHOW_CONFIRM, false);

        fjId = getIntent().getStringExtra(EXTRA_TRANSPORT_ID);
        isRead = getIntent().getBooleanExtra("is_read", false);
        isAllow = getIntent().getBooleanExtra("is_allow", true);

        // 初始化WebView（始终作为非PDF文件的备选方案）
        try {
            // If creating the WebView throws, webView stays null, and the non-PDF branches below
            // show a toast instead of loading.
            webView = new WebView(this);
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            binding.webViewContainer.addView(webView);
        } catch (Exception e) {
            webView = null;
        }

        // Must run after isRead is read, because initViews uses it to decide whether the button
        // starts enabled.
        initViews(title, showConfirm);

        // 判断文件类型并选择预览方式
        if (url != null) {
            // Matching is done on the lowercased URL, so "x.PDF" and "x.pdf" both take the PDF
            // path.
            if (url.toLowerCase().endsWith(".pdf")) {
                binding.pdfView.setVisibility(View.VISIBLE);
                downloadAndOpenPdf(url);
            } else if (url.toLowerCase().endsWith(".docx")) {
                // 使用WebView和Office Online Viewer显示DOCX文件
                String officeViewerUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
                if (webView != null) {
                    binding.webViewContainer.setVisibility(View.VISIBLE);
                    // setupWebView runs before loadUrl so the client and JavaScript interface are
                    // in place before the page finishes; otherwise the scroll listener would never
                    // be injected.
                    setupWebView(showConfirm);
                    loadUrl(officeViewerUrl);
                } else {
                    XToastUtil.showToast(this, "WebView 不可用");
                }
            } else {
                // 其他文件，使用WebView
                if (webView != null) {
                    binding.webViewContainer.setVisibility(View.VISIBLE);
                    setupWebView(showConfirm);
                    loadUrl(url);
                } else {
                    XToastUtil.showToast(this, "WebView 不可用");
                }
            }
        }
    }

    private void initViews(String title, boolean showConfirm) {
        // The right-hand title button feeds scrollToBottom.
        binding.base.tvRight.setOnClickListener(v -> scrollToBottom(v));

        // 设置确认按钮
        binding.btnConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        if (showConfirm) {
            // An already-read document starts with hasReachedBottom true and an enabled button, so
            // the user can confirm without scrolling again.
            if (isRead) {
                hasReachedBottom = true;
                binding.btnConfirm.setEnabled(true);
                binding.btnConfirm.setText("确认");
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_enabled);
            } else {
                binding.btnConfirm.setEnabled(false);
            }
            binding.btnConfirm.setOnClickListener(v -> confirmRead(v));
        }

        // 调整容器布局
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) binding.container.getLayoutParams();
        // Without a confirm button, the container is pinned to the parent's bottom instead of
        // sitting above the button, so it fills the freed space.
        if (!showConfirm) {
            containerParams.removeRule(RelativeLayout.ABOVE);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.container.setLayoutParams(containerParams);
        }
    }

    private void setupWebView(boolean showConfirm) {
        if (webView == null) return;
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on both for the injected scroll script and for evaluateJavascript
        // checks.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The interface is registered only in confirm mode, under the name "android" that the
        // injected script calls as window.android.
        if (showConfirm) {
            // 添加JavaScript接口
            webView.addJavascriptInterface(new WebAppInterface(), "android");

            // 设置WebViewClient来注入滚动监听
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 页面加载完成后注入滚动监听
                    injectScrollListener();
                }
            });

            // 滚动到底部的检查在JS中进行
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            });
        } else {
            // A default WebViewClient keeps link navigation inside this WebView rather than
            // handing it to another app.
            webView.setWebViewClient(new WebViewClient());
        }
    }

    /**
     * 注入滚动到底部的监听脚本
     */
    private void injectScrollListener() {
        if (webView == null) return;

        // The ticking flag plus requestAnimationFrame runs at most one check per frame. The page
        // counts as at the bottom when 50px or less remain: scrollHeight 2000, scrollTop 1160,
        // clientHeight 800 leaves 40, so it calls onScrollToBottom.
        final String js =
                "javascript:(function() { " +
                "var lastKnownScrollPosition = 0;" +
                "var ticking = false;" +
                "window.onscroll = function() {" +
                "   if (!ticking) {" +
                "       window.requestAnimationFrame(function() {" +
                "           var scrollHeight = Math.max(" +
                "               document.documentElement.scrollHeight," +
                "               document.body.scrollHeight" +
                "           );" +
                "           var scrollTop = window.pageYOffset ||" +
                "               document.documentElement.scrollTop ||" +
                "               document.body.scrollTop;" +
                "           var clientHeight = document.documentElement.clientHeight;" +
                "           var scrolledToBottom = scrollHeight - (scrollTop + clientHeight) <= 50;" +
                "           if(scrolledToBottom) {" +
                "               window.android.onScrollToBottom();" +
                "           }" +
                "           ticking = false;" +
                "       });" +
                "       ticking = true;" +
                "   }" +
                "};" +
                "})()";

        // A "javascript:" URL runs the script in the current page; since this runs on each page
        // finish, every loaded page gets its own listener.
        webView.loadUrl(js);
    }

    /**
     * Does nothing in TBS mode or when no WebView could be created.
     */
    private void loadUrl(String url) {
        // 不在这里设置WebViewClient，已在setupWebView中设置
        if (!isUsingTbsReader) {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * 下载并打开PDF文件
     */
    private void downloadAndOpenPdf(String url) {
        // 显示加载进度
        showLoading();
        // 使用OkHttp下载PDF文件
        new Thread(() -> {
            // The download runs on a plain thread because blocking network calls are not allowed
            // on the main thread.
            try {
                // 使用OkHttp下载PDF文件
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .build();

                try (okhttp3.Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an exception, so it reaches the catch below,
                        // which hides the dialog and shows the failure toast.
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    if (response.body() != null) {
                        // 保存到临时文件
                        java.io.File tempFile = new java.io.File(getExternalCacheDir(), "temp.pdf");
                        // Each download overwrites the same temp.pdf in the external cache
                        // directory, and try-with-resources closes both streams before the file is
                        // opened.
                        try (java.io.FileOutputStream fos = new java.io.FileOutputStream(tempFile);
                             java.io.InputStream is = response.body().byteStream()) {
                            byte[] buffer = new byte[2048];
                            int len;
                            // Copies in 2048-byte chunks until read returns -1 at end of stream,
                            // writing only the len bytes actually read.
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        }

                        // 在主线程中打开PDF文件
                        runOnUiThread(() -> hideLoadingAndOpenPdf(tempFile));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Dialog and toast calls must happen on the main thread, so failures are handed
                // back there.
                runOnUiThread(() -> {
                    hideLoading();
                    // 如果下载失败，显示错误信息
                    Toast.makeText(RegulationDetailActivity.this, "文档加载失败", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * 打开PDF文件
     */
    private void openPdfFile(java.io.File file) {
        // The page-change callback is what unlocks the confirm button; loading alone does not.
        binding.pdfView.fromFile(file)
                .defaultPage(0) // 默认显示第一页
                .enableSwipe(true) // 允许手势滑动
                .swipeHorizontal(false) // 纵向滑动
                .enableDoubletap(false) // 禁用双击缩放
                .enableAnnotationRendering(true) // 渲染注释
                .spacing(10)
                .onLoad(RegulationDetailActivity::onPdfLoaded)
                .onPageChange(this::onPdfPageChange)
                .load();
    }

    private void onPdfPageChange(int page, int pageCount) {
        // 检查是否滚动到底部
        if (page + 1 >= pageCount) {
            hasReachedBottom = true;
            enableConfirmButton();
        }
    }

    /**
     * 显示加载进度
     */
    private void showLoading() {
        // The isShowing check keeps a second call from showing the same dialog twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载进度
     */
    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 隐藏加载进度并打开PDF
     */
    private void hideLoadingAndOpenPdf(java.io.File file) {
        // The dialog is dismissed first, then the PDF is loaded into pdfView; both run on the main
        // thread via runOnUiThread.
        hideLoading();
        openPdfFile(file);
    }

    /**
     * JavaScript接口
     */
    public class WebAppInterface {
        /**
         * WebView calls JavaScript interface methods on its own background thread, so the work is
         * moved to the main thread before touching the WebView.
         */
        @JavascriptInterface
        public void onScrollToBottom() {
            runOnUiThread(() -> postRecheckBottom());
        }

        private void postRecheckBottom() {
            // Once the bottom is reached, later scroll callbacks skip the recheck.
            if (!hasReachedBottom) {
                webView.post(() -> evaluateBottomCheck());
            }
        }

        private void evaluateBottomCheck() {
            // Repeats the injected script's 50px test and returns its boolean instead of calling
            // back, so the flag is set only when the page is still at the bottom.
            String js = "(function() {" +
                    "   var scrollHeight = Math.max(" +
                    "       document.documentElement.scrollHeight," +
                    "       document.body.scrollHeight" +
                    "   );" +
                    "   var scrollTop = window.pageYOffset ||" +
                    "       document.documentElement.scrollTop ||" +
                    "       document.body.scrollTop;" +
                    "   var clientHeight = document.documentElement.clientHeight;" +
                    "   return scrollHeight - (scrollTop + clientHeight) <= 50;" +
                    "})()";
            // evaluateJavascript hands back the result as a JSON string, so a true boolean arrives
            // as the text "true".
            webView.evaluateJavascript(js, value -> applyScrollResult(value));
        }

        private void applyScrollResult(String value) {
            if ("true".equals(value)) {
                hasReachedBottom = true;
                enableConfirmButton();
            }
        }
    }

    private void scrollToBottom(View v) {
        // In TBS mode there is nothing to scroll, so the bottom is marked directly; in WebView
        // mode it scrolls to the page end and lets the scroll listener report it.
        if (isUsingTbsReader) {
            // TBS预览，直接设置滚动完成
            hasReachedBottom = true;
            enableConfirmButton();
        } else {
            // WebView预览
            if (webView != null) {
                webView.evaluateJavascript("window.scrollTo(0, document.body.scrollHeight)", null);
            }
        }
        // Enables the button without changing its text or background; those change only through
        // updateConfirmButtonEnabled.
        binding.btnConfirm.setEnabled(true);
    }

    private void updateConfirmButtonEnabled() {
        binding.btnConfirm.setEnabled(true);
        binding.btnConfirm.setText("确认");
        binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_enabled);
    }

    private void confirmRead(View v) {
        // Taps before the bottom is reached do nothing.
        if (hasReachedBottom) {
            // When not allowed, it shows a toast and closes without showing the read dialog or
            // sending a request.
            if (!isAllow) {
                XToastUtil.showToast(this, "当前存在待发车或运输情况，请先撤销或结束运输。");
                finish();
                return;
            }
            DialogUtils.showReadDialog(this, new DialogUtils.OnResult() {
                @Override
                public void onSuccess(String result1, String result2) {
                    // "1" sends the read request only for a document not yet read, then opens the
                    // next page; any other result posts a status event with fjId and 0 instead.
                    if ("1".equals(result1)) {
                        if (!isRead) {
                            // 先处理业务逻辑
                            getRead();
                        }
                        // 再处理页面跳转
                        startNextPage();
                    } else {
                        EventBus.getDefault().post(new TransportStatusEvent(fjId, 0));
                    }
                    // Closes this page on both branches; startNextPage has already called finish
                    // on the "1" branch.
                    finish();
                }
            });
        }
    }

    private void getRead() {
        // The stored token is used as the key for SM2Utils.encrypt, and the resulting string is
        // appended to the query parameter.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The plain text "fjbh=<id>" is encrypted with params_token and sent in the query string.
        String params = SM2Utils.encrypt(token, "fjbh=" + fjId);
        RequestParams params2 = new RequestParams(RequestUrl.getUrl() + "/precursor/ysgl/fj/yd?query=" + params);
        params2.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params2.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params2, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String errMsg) {
                XToastUtil.showToast(RegulationDetailActivity.this, errMsg);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData jsonResult = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Only failure is reported; a successful reply with status 0 and data present
                // changes nothing on screen.
                if (jsonResult.getStatus() != 0 || jsonResult.getData() == null) {
                    XToastUtil.showToast(RegulationDetailActivity.this, "阅读失败，请联系管理员");
                }
            }
        });
    }

    private void startNextPage() {
        // With a document id it opens that transport record; without one it opens the form for a
        // new record.
        if (fjId != null) {
            TransportInfoActivity.start(this, fjId, null, false);
        } else {
            TransportInfoActivity.startForNew(this);
        }
        finish();
    }

    private void enableConfirmButton() {
        // Callers include the reader callback and the PDF page-change callback, so the button
        // update is always posted to the main thread.
        runOnUiThread(() -> updateConfirmButtonEnabled());
    }

    @Override
    public void onDestroy() {
        // 清理WebView
        if (webView != null) {
            // The WebView is detached from its container before stopLoading and destroy, and the
            // field is cleared so no later callback uses a destroyed view.
            binding.webViewContainer.removeView(webView);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // 释放TbsReaderView资源
        if (mTbsReaderView != null) {
            // The reader view is stopped before it is removed from the container.
            mTbsReaderView.onStop();
            binding.container.removeView(mTbsReaderView);
        }
        // 释放加载对话框
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        // Only action code 1 marks the document as read, and only after a 3000 ms delay.
        if (integer == 1) {
            // 标记为已阅读，等待3秒
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                hasReachedBottom = true;
                enableConfirmButton();
            }), 3000);
        }
    }

}
