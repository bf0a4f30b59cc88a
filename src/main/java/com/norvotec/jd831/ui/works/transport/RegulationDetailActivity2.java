/*
 * Shows a document from an intent URL in one of two viewers: a PDF is downloaded on a background
 * thread to a cache file and shown in the PDF view, while a .docx URL goes through the Office
 * online viewer and any other URL loads directly, both in a WebView built at runtime. When a
 * confirm button is requested it starts disabled, and its click handler acts only once
 * hasReachedBottom is true. It then shows a read dialog whose result either opens the transport
 * info page or posts a status event, and the activity finishes. Callbacks from the download
 * thread, the JavaScript bridge and the reader reach views through runOnUiThread.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRegulationDetailBinding;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.utils.DialogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a document from a URL and, when a confirm button is shown, keeps that button from acting
 * until hasReachedBottom is set. That flag is set by the WebView scroll bridge, the PDF page
 * listener on the last page, the reader's minimum read time, or the title-bar right button.
 */
public class RegulationDetailActivity2 extends XBaseActivity<ActivityRegulationDetailBinding> implements TbsReaderView.ReaderCallback {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SHOW_CONFIRM = "extra_show_confirm";
    private static final String EXTRA_TRANSPORT_ID = "extra_transport_id";

    /**
     * Only ever set to true, never reset, so once the end has been reached the confirm button
     * stays usable for the rest of this activity's life.
     */
    private boolean hasReachedBottom = false;

    /**
     * Milliseconds between the reader reporting it loaded and the document counting as read, so
     * 3000 is three seconds.
     */
    private static final long MIN_READ_TIME = 3000; // 3秒

    private WebView webView;
    private TbsReaderView mTbsReaderView;
    private ProgressDialog mLoadingDialog;
    /**
     * While true, loadUrl does nothing and the title-bar right button marks the document read
     * directly instead of scrolling the WebView.
     */
    private boolean isUsingTbsReader = false;
    private String transportId;

    /**
     * Codes compared against the reader callback's code; only READER_CALLBACK_LOADED is acted on
     * in onCallBackAction.
     */
    private static final int READER_CALLBACK_LOADED = 1;
    private static final int READER_CALLBACK_LOAD_FAILED = 2;
    private static final int READER_CALLBACK_RENDERED = 3;
    private static final int READER_CALLBACK_RENDER_FAILED = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取传入的数据
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        boolean showConfirm = getIntent().getBooleanExtra(EXTRA_SHOW_CONFIRM, false);
        transportId = getIntent().getStringExtra(EXTRA_TRANSPORT_ID);

        // 尝试添加WebView
        try {
            // Creating a WebView can throw on devices without a usable WebView provider. On
            // failure webView stays null and the WebView branches below skip loading, so a non-PDF
            // document shows nothing beyond the title and button.
            webView = new WebView(this);
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
            binding.webViewContainer.addView(webView);
        } catch (Exception e) {
            webView = null;
        }

        // 初始化视图
        initViews(title, showConfirm);


        if (url != null) {
            // The suffix test is case-insensitive, so "A.PDF" takes the PDF branch. A URL with a
            // query after the extension, such as "a.pdf?x=1", does not end in ".pdf" and falls
            // through to the plain WebView branch.
            if (url.toLowerCase().endsWith(".pdf")) {
                // PDF 文件使用自定义查看器
                binding.pdfView.setVisibility(View.VISIBLE);
                downloadAndOpenPdf(url);
            } else if (url.toLowerCase().endsWith(".docx")) {
                // docx文件使用Office在线预览
                String officeViewUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
                if (webView != null) {
                    binding.webViewContainer.setVisibility(View.VISIBLE);
                    setupWebView(showConfirm);
                    loadUrl(officeViewUrl);
                }
            } else {
                // 其他文件使用 WebView
                if (webView != null) {
                    binding.webViewContainer.setVisibility(View.VISIBLE);
                    setupWebView(showConfirm);
                    loadUrl(url);
                }
            }
        }
    }

    /**
     * OkHttp's execute() blocks, so the request runs on a new thread with the non-cancelable
     * loading dialog up meanwhile. A non-2xx status is turned into an IOException so it takes the
     * same failure path as network errors, and that path hides the dialog on the UI thread.
     */
    private void downloadAndOpenPdf(String url) {
        showLoading();
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                    .url(url)
                    .build();

                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (response.body() != null) {
                        // Every download writes the same temp.pdf in the app's external cache
                        // directory, overwriting the previous document.
                        File pdfFile = new File(getExternalCacheDir(), "temp.pdf");
                        try (FileOutputStream fos = new FileOutputStream(pdfFile);
                             InputStream is = response.body().byteStream()) {
                            // Copies in 2048-byte chunks until read returns -1 at end of stream.
                            // Try-with-resources closes both streams before the UI callback is
                            // posted, so the viewer opens a fully flushed file.
                            byte[] buffer = new byte[2048];
                            int len;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        }

                        runOnUiThread(() -> onPdfDownloaded(pdfFile));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> onPdfDownloadFailed());
            }
        }).start();
    }

    private void initViews(String title, boolean showConfirm) {
        // 设置标题
        setTitle(title);
        // The title-bar right button either marks the document read or scrolls the WebView to the
        // end; see onScrollDownClick.
        binding.base.tvRight.setOnClickListener(this::onScrollDownClick);

        // 初始化确认按钮
        binding.btnConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        if (showConfirm) {
            // Enabled later by enableConfirmButtonUi, or directly by onScrollDownClick.
            binding.btnConfirm.setEnabled(false);  // 初始时禁用按钮
            binding.btnConfirm.setOnClickListener(v -> {
                // An enabled button can still do nothing here. For example, after the title-bar
                // button enables it in WebView mode, clicks are ignored until the page's scroll
                // check sets hasReachedBottom.
                if (hasReachedBottom) {
                    DialogUtils.showReadDialog(this, new DialogUtils.OnResult() {
                        @Override
                        public void onSuccess(String code, String msg) {
                            // Code "1" from the read dialog opens the next page. Any other code
                            // posts a TransportStatusEvent carrying the transport id and 0.
                            // finish() runs in both cases, after startNextPage has already called
                            // its own finish on the first.
                            if ("1".equals(code)){
                                startNextPage();
                            }else {
                                EventBus.getDefault().post(new TransportStatusEvent(transportId, 0));
                            }
                            finish();
                        }
                    });
                }
            });
        }

        // 如果没有确认按钮,将容器底部与父布局对齐
        if (!showConfirm) {
            // Without the button, the rule placing the container above it is removed and the
            // container is pinned to the parent's bottom so the document fills the freed space.
            // The cast requires the container's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.container.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.container.setLayoutParams(params);
        }
    }

    private void setupWebView(boolean showConfirm) {
        if (webView == null) return;

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both the injected scroll script and the evaluateJavascript
        // checks. Wide viewport plus overview mode load pages zoomed out to fit the width. Pinch
        // zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (showConfirm) {
            // The bridge is registered as "android", the name the injected script calls as
            // window.android.onScrollToBottom(). The script is injected in onPageFinished because
            // it needs the loaded document, and each later page load injects it again, replacing
            // window.onscroll.
            webView.addJavascriptInterface(new WebAppInterface(), "android");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    injectScrollListener();
                }
            });
            // The View-level scroll listener does nothing; bottom detection relies entirely on the
            // page script and the bridge.
            webView.setOnScrollChangeListener(RegulationDetailActivity2::ignoreScrollChange);
        } else {
            webView.setWebViewClient(new WebViewClient());
        }
    }

    private void loadUrl(String url) {
        if (!isUsingTbsReader && webView != null) {
            webView.loadUrl(url);
        }
    }
    // 注入JavaScript监听滚动
    private void injectScrollListener() {
        if (webView == null) return;

        // requestAnimationFrame throttles the checks: ticking stays true until the frame runs, so
        // a burst of scroll events within one frame yields a single check. The larger of the two
        // scrollHeight values is used because pages differ in which element reports the full
        // height. Anything within 50 CSS pixels of the end counts as the bottom; with scrollHeight
        // 2000, clientHeight 800 and scrollTop 1160 the gap is 40, which counts.
        String javascript =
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
                        "           var scrollTop = window.pageYOffset || " +
                        "               document.documentElement.scrollTop || " +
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

        // Loading a "javascript:" URL runs the script inside the current page instead of
        // navigating away.
        webView.loadUrl(javascript);
    }

    /**
     * With a transport id this opens TransportInfoActivity for that transport, otherwise it uses
     * its startForNew entry point; either way this activity finishes.
     */
    private void startNextPage() {
        // 跳转到运输信息页面
        if (transportId != null) {
            TransportInfoActivity.start(this, transportId, null, false);
        } else {
            TransportInfoActivity.startForNew(this);
        }
        finish();
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void onScrollToBottom() {
            runOnUiThread(this::postCheckReachedBottom);
        }

        /**
         * Before marking the document read, the position is measured again in the page with the
         * same 50-pixel rule. evaluateJavascript hands back the boolean JSON-encoded, so
         * onScrollResult receives the string "true" or "false".
         */
        private void checkScrollPosition() {
            webView.evaluateJavascript(
                    "(function() {" +
                            "   var scrollHeight = Math.max(" +
                            "       document.documentElement.scrollHeight," +
                            "       document.body.scrollHeight" +
                            "   );" +
                            "   var scrollTop = window.pageYOffset || " +
                            "       document.documentElement.scrollTop || " +
                            "       document.body.scrollTop;" +
                            "   var clientHeight = document.documentElement.clientHeight;" +
                            "   return scrollHeight - (scrollTop + clientHeight) <= 50;" +
                            "})()", this::onScrollResult);
        }

        private void postCheckReachedBottom() {
            // 如果还没有到达过底部，再检查一次滚动位置
            if (!hasReachedBottom) {
                // Once the bottom has been reached, further scroll reports stop here without
                // touching the page. Posting through the WebView queues the check behind pending
                // view work.
                webView.post(this::checkScrollPosition);
            }
        }
        private void onScrollResult(String result) {
            if ("true".equals(result)) {
                hasReachedBottom = true;
                enableConfirmButton();
            }
        }
    }
    private void enableConfirmButtonUi() {
        binding.btnConfirm.setEnabled(true);
        binding.btnConfirm.setText("确认");
        binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_enabled);
    }
    /**
     * Posted with MIN_READ_TIME delay from onCallBackAction.
     */
    private void onMinReadTimeElapsed() {
        runOnUiThread(this::onReachedBottom);
    }
    private void onReachedBottom() {
        hasReachedBottom = true;
        enableConfirmButton();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its container before destroy(), and stopLoading first ends
        // any load in flight.
        if (webView != null) {
            binding.webViewContainer.removeView(webView);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            binding.container.removeView(mTbsReaderView);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    public static void start(Context context, String title, String url,boolean showConfirm,String transportId) {
        Intent intent = new Intent(context, RegulationDetailActivity2.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_CONFIRM, showConfirm);
        intent.putExtra(EXTRA_TRANSPORT_ID, transportId);
        context.startActivity(intent);
    }

    @Override
    public void onCallBackAction(Integer code, Object data1, Object data2) {
        // The no-argument Handler binds to the calling thread's looper, and onMinReadTimeElapsed
        // still switches to the UI thread before changing state.
        if (code == READER_CALLBACK_LOADED) {
            // 阅读界面创建成功后，达到最短阅读时间即视为已读完
            new Handler().postDelayed(this::onMinReadTimeElapsed, MIN_READ_TIME);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public ActivityRegulationDetailBinding getViewBinding() {
        // The base activity uses this binding as the content view and exposes it through the
        // binding field used throughout.
        return ActivityRegulationDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Matches View.OnScrollChangeListener so it can be passed as a method reference.
     */
    private static void ignoreScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
    private void onPdfLoaded(int pageCount) {
        Toast.makeText(this, "PDF加载完成，共" + pageCount + "页", Toast.LENGTH_SHORT).show();
    }
    private void onPdfPageChanged(int page, int pageCount) {
        // Pages are zero-based. On a five-page PDF, page 4 shows "当前第5页，共5页", and because 4 + 1 >=
        // 5 it also marks the document read.
        Toast.makeText(this, "当前第" + (page + 1) + "页，共" + pageCount + "页", Toast.LENGTH_SHORT).show();
        // The PDF view draws its pages itself and never scrolls as a View, so the bottom counts
        // once the last page is shown.
        if (page + 1 >= pageCount) {
            onReachedBottom();
        }
    }
    private void openPdfFile(File pdfFile) {
        // Pages stack vertically with 10 spacing starting from the first page. The page-change
        // listener is what lets a PDF satisfy the read requirement.
        binding.pdfView.fromFile(pdfFile)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .enableAnnotationRendering(true)
            .scrollHandle(new DefaultScrollHandle(this))
            .spacing(10)
            .onLoad(this::onPdfLoaded)
            .onPageChange(this::onPdfPageChanged)
            .load();
    }

    private void onPdfDownloaded(File pdfFile) {
        hideLoading();
        openPdfFile(pdfFile);
    }

    private void onPdfDownloadFailed() {
        hideLoading();
        Toast.makeText(this, "文档加载失败", Toast.LENGTH_SHORT).show();
    }
    /**
     * The dialog is created once and reused. It is non-cancelable, so it stays up until a download
     * callback hides it or onDestroy dismisses it.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Can be called from any thread: it posts to the UI thread, and when already on the UI thread
     * runOnUiThread runs the update at once.
     */
    private void enableConfirmButton() {
        runOnUiThread(this::enableConfirmButtonUi);
    }

    /**
     * In WebView mode the page is scrolled to document.body.scrollHeight, which fires the injected
     * onscroll handler and can set hasReachedBottom through the bridge. The button is then enabled
     * on both paths, but in WebView mode hasReachedBottom is left as it was, so the click handler
     * still waits for the scroll check.
     */
    private void onScrollDownClick(View v) {
        if (isUsingTbsReader) {
            hasReachedBottom = true;
            enableConfirmButton();
        } else {
            // WebView 使用 JavaScript 滚动
            if (webView != null) {
                webView.evaluateJavascript("window.scrollTo(0, document.body.scrollHeight)", null);
            }
        }
        binding.btnConfirm.setEnabled(true);
    }
}
