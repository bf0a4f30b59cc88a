/*
 * Previews one file given by the "url" extra. getData picks the viewer by how the path ends.
 * Document and spreadsheet endings load in a WebView through the online Office viewer, ".pdf"
 * opens from local storage in a PDF view, and the listed video endings play in the player.
 * Anything else shows a toast. The video controller is built in initView before getData runs, and
 * pause, resume, back and destroy are forwarded to the player. Two download helpers save the file
 * with xUtils under XFileUtil.SD_BASE, keeping its name, unless a file by that name is already
 * there.
 */
package com.norvotec.jd831.ui.common;

import android.app.Dialog;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityFileShowBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The activity registers itself as the page-change, load-complete and draw listener of the PDF
 * view.
 */
public class FileShowActivity extends XBaseActivity<ActivityFileShowBinding> implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    private String fileUrl;
    /**
     * Set by uploadFile once the download succeeds.
     */
    private boolean isPdfUploadFinish = false;
    /**
     * Set by uploadFile on any progress callback of the download.
     */
    private boolean isPdfUploadLoad = false;
    private String upload;
    protected StandardVideoController mController;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    protected TitleView mTitleView;

    private void displayFromFile(String path, String filename) {
        // Passes this activity three times, once for each PDF listener interface it implements.
        // The path is read as a file on the device.
        binding.pdfViewNetNew.fileFromLocalStorage(this, this, this, path, filename);
    }

    @Override
    public void getData() {
        // endsWith is case-sensitive, so "report.PDF" matches no branch and falls through to the
        // unsupported-file toast. The branches are tried in order: documents, then PDF, then
        // video.
        if (!TextUtils.isEmpty(fileUrl)) {
            if (fileUrl.endsWith(".doc") || fileUrl.endsWith(".docx") || fileUrl.endsWith(".txt") || fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx")) {
                binding.mWebView.setVisibility(View.VISIBLE);
                setWeb(fileUrl);
            } else if (fileUrl.endsWith(".pdf")) {
                binding.pdfViewNetNew.setVisibility(View.VISIBLE);
                displayFromFile(fileUrl, StrUtils.getFileNme(fileUrl));
            } else if (fileUrl.endsWith(".mp4") || fileUrl.endsWith(".wmv") || fileUrl.endsWith(".avi")
                    || fileUrl.endsWith(".rm") || fileUrl.endsWith(".ram")) {
                binding.player.setVisibility(View.VISIBLE);
                // The URL is set before start so the player knows what to open. The controller was
                // attached in initView first.
                binding.player.setUrl(fileUrl);
                binding.player.start();
            } else {
                XToastUtil.showToast(FileShowActivity.this, "暂不支持文件预览");
            }
        } else {
            XToastUtil.showToast(FileShowActivity.this, "暂无可以预览的文件");
        }
    }

    /**
     * Returns the text after the last dot, without the dot: "a/b.pdf" gives "pdf". A null, empty
     * or dot-less path gives "".
     */
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('.');
        if (index <= -1) {
            return "";
        }
        return path.substring(index + 1);
    }

    @Override
    public ActivityFileShowBinding getViewBinding() {
        return ActivityFileShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        if (!TextUtils.isEmpty(upload)) {

        }
    }

    @Override
    public void initView() {
        // The title is only changed when the extra is present and not empty. Otherwise the
        // activity keeps its default title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitle(getIntent().getStringExtra("title"));
        }
        fileUrl = getIntent().getStringExtra("url");
        upload = getIntent().getStringExtra("upload");
        mController = new StandardVideoController(this);
        mErrorView = new ErrorView(this);
        // Each component added to the controller becomes part of the player's overlay once the
        // controller is attached below.
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        mController.setEnableOrientation(true);
        // Called last, after fileUrl is read and the controller is attached, because getData may
        // start playback straight away.
        binding.player.setVideoController(mController);
        getData();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity closes only when the player does not
        // take it.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown, whether or not a video was shown.
        binding.player.release();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded every time, even when this file is not a video, so
        // playback follows the activity's visibility.
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.resume();
    }

    private void setWeb(String url) {
        WebSettings webSettings = binding.mWebView.getSettings();
        // The online viewer page needs JavaScript to render the document.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultFontSize(30);//设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);//设置显示字体大小
        webSettings.setUseWideViewPort(true);
        //设置http https混合模式
        webSettings.setMixedContentMode(0);
        binding.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links from the viewer page open in the same WebView. Returning true tells the
                // WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        // The URL is appended percent-encoded. The Office viewer fetches the file itself, so the file must
        // be reachable from the internet.
        binding.mWebView.loadUrl("https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(url));
    }

    /**
     * The save path is SD_BASE plus the name from StrUtils.getFileNme. If a file already exists
     * there, no download starts and only the success toast is shown with that path.
     */
    private void uploadAllFile() {
        String basePath = XFileUtil.SD_BASE;
        String fileName = StrUtils.getFileNme(fileUrl);
        if (!XFileUtil.isExist(basePath + fileName)) {
            Dialog dialog = DialogUtils.showLoadDialog(FileShowActivity.this, getString(R.string.loading));//加载进度条
            dialog.show();
            RequestParams params = new RequestParams(fileUrl);
            // Auto-rename is turned off so the file is saved under the exact name the existence
            // check above looks for.
            params.setAutoRename(false);
            params.setSaveFilePath(basePath + StrUtils.getFileNme(fileUrl));
            // The xUtils GET writes the response to the save path. Callbacks come on the main
            // thread, so the dialog and toast can be handled there.
            x.http().get(params, new Callback.ProgressCallback<File>() {

                @Override
                public void onSuccess(File result) {
                    dialog.dismiss();
                    XToastUtil.showToast(FileShowActivity.this, "文件保存成功：" + result.getAbsolutePath());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On failure the dialog is only closed and no message is shown.
                    dialog.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {

                }
            });
        } else {
            XToastUtil.showToast(FileShowActivity.this, "文件保存成功：" + basePath + StrUtils.getFileNme(fileUrl));
        }
    }

    /**
     * Same download as uploadAllFile. It records progress and completion in the two PDF flags
     * instead of showing a toast.
     */
    private void uploadFile() {
        String basePath = XFileUtil.SD_BASE;
        String fileName = StrUtils.getFileNme(fileUrl);
        if (!XFileUtil.isExist(basePath + fileName)) {
            Dialog dialog = DialogUtils.showLoadDialog(FileShowActivity.this, getString(R.string.loading));//加载进度条
            dialog.show();
            RequestParams params = new RequestParams(fileUrl);
            params.setAutoRename(false);
            params.setSaveFilePath(basePath + StrUtils.getFileNme(fileUrl));
            x.http().get(params, new Callback.ProgressCallback<File>() {

                @Override
                public void onSuccess(File result) {
                    dialog.dismiss();
                    isPdfUploadFinish = true;
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dialog.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Set by the first progress callback and never reset, so it stays true even if
                    // the download then fails.
                    isPdfUploadLoad = true;
                }
            });
        } else {
            File file = new File(basePath + StrUtils.getFileNme(fileUrl));

        }
    }
}
