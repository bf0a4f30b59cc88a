/*
 * Shows a web page in a WebView that is built at runtime. When asked, it also shows a confirm
 * button that stays disabled until the reader reaches the bottom of the page. With the confirm
 * button on, each finished page load gets a scroll script that calls the "android" bridge once the
 * view is within 50 pixels of the bottom. The bridge then rechecks the position on the UI thread
 * and enables the button. The title-bar action scrolls down and marks the bottom as reached
 * directly. Confirming opens a read dialog whose answer either opens the transport info screen or
 * posts a status event, and the screen then closes.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRegulationDetailBinding;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class RegulationDetailActivity3 extends XBaseActivity<ActivityRegulationDetailBinding> {

    /**
     * Intent extra keys written by start and read in onCreate. Both sides must use the same key,
     * or the value arrives as null or false.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SHOW_CONFIRM = "extra_show_confirm";
    private static final String EXTRA_TRANSPORT_ID = "extra_transport_id";

    /**
     * Created in onCreate rather than inflated from the layout. It is null when creation failed or
     * after onDestroy, which is why each method checks it before use.
     */
    private WebView webView;
    /**
     * Set by handleBottomResult or the scroll-to-bottom action, and never reset, so the bottom
     * check succeeds at most once per screen.
     */
    private boolean hasReachedBottom = false;
    /**
     * May be null. startNextPage then opens the new-record flow instead of an existing record, and
     * the status event carries null.
     */
    private String transportId;

    @Override
    public ActivityRegulationDetailBinding getViewBinding() {
        return ActivityRegulationDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing flag reads as false, which hides the confirm button and skips the JavaScript
        // bridge and the scroll script.
        boolean showConfirm = getIntent().getBooleanExtra(EXTRA_SHOW_CONFIRM, false);
        transportId = getIntent().getStringExtra(EXTRA_TRANSPORT_ID);

        // 安全地初始化WebView
        try {
            // 添加WebView到容器
            webView = new WebView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            webView.setLayoutParams(params);
            // The view fills the container through MATCH_PARENT in both directions, and the
            // container is made visible only once the WebView is attached.
            binding.webViewContainer.addView(webView);
            binding.webViewContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // 处理异常，避免应用崩溃
            webView = null;
        }

        // Runs even when the WebView could not be built, so the title and buttons still appear
        // over an empty container.
        initViews(title, showConfirm);

        if (webView != null) {
            // The bridge and the page-finished client are installed before the first load, so the
            // scroll script is injected for the first page too.
            setupWebView(showConfirm);
            loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached from the container, stopped and destroyed. Nulling the field
            // afterwards makes the later bottom checks and the scroll action, which all test it,
            // do nothing.
            binding.webViewContainer.removeView(webView);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * WebView JavaScript接口类
     */
    public class WebAppInterface {
        /**
         * Called by the injected script through window.android on a WebView thread rather than the
         * UI thread. The check is therefore handed to runOnUiThread before the WebView is touched.
         */
        @JavascriptInterface
        public void onScrollToBottom() {
            runOnUiThread(this::checkReachedBottomBody);
        }

        /**
         * evaluateJavascript delivers its result JSON-encoded, so a true comparison arrives as the
         * text true. false, null or any other value leaves the button as it is.
         */
        private void handleBottomResult(String isBottom) {
            if ("true".equals(isBottom)) {
                hasReachedBottom = true;
                enableConfirmButton();
            }
        }

        // 在页面中再次确认是否已滚动到底部
        private void queryScrollPosition() {
            // Recomputes the same 50-pixel test as the injected listener. With scrollHeight 2000,
            // scrollTop 1260 and clientHeight 700 the gap is 40, so it returns true; at scrollTop
            // 1200 the gap is 100 and it returns false.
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
            if (webView == null) return;
            webView.evaluateJavascript(js, value -> handleBottomResult(value));
        }

        private void checkReachedBottomBody() {
            // Once the bottom has been reached, further scroll callbacks are dropped here.
            // Otherwise the query is queued on the WebView's own message queue.
            if (!hasReachedBottom && webView != null) {
                webView.post(() -> queryScrollPosition());
            }
        }
    }

    private void initViews(String title, boolean showConfirm) {
        setTitle(title);
        // Title-bar action that scrolls to the bottom and counts as reaching it, whether or not a
        // confirm button is shown.
        binding.base.tvRight.setText("滚动底部");
        binding.base.tvRight.setOnClickListener(this::onAddBottomClick);
        binding.btnConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        if (showConfirm) {
            // The button starts disabled. Only a successful bottom check or the scroll-to-bottom
            // action enables it.
            binding.btnConfirm.setEnabled(false);
            binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        }

        if (webView != null) {
            // 设置 WebView 高度适应容器
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.webViewContainer.getLayoutParams();
            if (!showConfirm) {
                // 不显示确认按钮时，调整容器高度延伸到底部
                params.removeRule(RelativeLayout.ABOVE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            binding.webViewContainer.setLayoutParams(params);
        }
    }

    private void setupWebView(boolean showConfirm) {
        if (webView == null) return;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (showConfirm) {
            // The name must match window.android, which the injected script calls.
            webView.addJavascriptInterface(new WebAppInterface(), "android");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Injected after every finished load, because window.onscroll belongs to the
                    // current document and a newly loaded page starts without it.
                    injectScrollListener();
                }
            });
            webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {});
        } else {
            webView.setWebViewClient(new WebViewClient());
        }
    }

    private void injectScrollListener() {
        if (webView == null) return;

        // The requestAnimationFrame call and the ticking flag limit the bottom test to once per
        // animation frame, however many scroll events fire. The javascript: URL runs the code
        // inside the loaded page.
        String js = "javascript:(function() { " +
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
        webView.loadUrl(js);
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. Unlike scrollToBottomAction,
     * it also changes the label and the background.
     */
    private void enableConfirmButton() {
        runOnUiThread(() -> {
            binding.btnConfirm.setEnabled(true);
            binding.btnConfirm.setText("确认");
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_enabled);
        });
    }

    private void onAddBottomClick(View v) { scrollToBottomAction(v);}

    private void onConfirmClick(View v) { confirmAction(v);}

    private void scrollToBottomAction(View v) {
        if (webView != null) {
            // No result callback is used; the action marks the bottom as reached below.
            webView.evaluateJavascript("window.scrollTo(0, document.body.scrollHeight)", null);
        }
        // 不论滚动是否成功，都启用确认按钮
        binding.btnConfirm.setEnabled(true);
        // Set even when no WebView exists, so confirming is allowed right after this action.
        hasReachedBottom = true;
    }

    private void confirmAction(View v){
        // Clicks made before the bottom is reached do nothing.
        if (hasReachedBottom) {
            // 确认逻辑
            DialogUtils.showReadDialog(RegulationDetailActivity3.this, new DialogUtils.OnResult() {
                @Override
                public void onSuccess(String type, String msg) {
                    // Dialog type 1 opens the next page. Any other type posts a status event with
                    // code 0 for this transportId. Both paths end by closing this screen.
                    if ("1".equals(type)) {
                        startNextPage();
                    } else {
                        EventBus.getDefault().post(new TransportStatusEvent(transportId,0));
                    }
                    finish();
                }
            });
        }
    }


    private void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private void startNextPage() {
        // 实现跳转到下一页的逻辑
        if (transportId != null) {
            // With a transport id the existing record is opened; without one, a new-record screen
            // starts.
            TransportInfoActivity.start(this, transportId, null, false);
        } else {
            TransportInfoActivity.startForNew(this);
        }
        finish();
    }

    /**
     * Packs the four extras that onCreate reads; transportId may be null.
     */
    public static void start(Context context, String title, String url, boolean showConfirm, String transportId) {
        Intent intent = new Intent(context, RegulationDetailActivity3.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_CONFIRM, showConfirm);
        intent.putExtra(EXTRA_TRANSPORT_ID, transportId);
        context.startActivity(intent);
    }
}
