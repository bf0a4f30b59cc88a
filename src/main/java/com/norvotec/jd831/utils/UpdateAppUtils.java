/*
 * Shows an update dialog that back presses and outside touches cannot dismiss, and downloads a new
 * APK with the AppUpdater library, showing progress in the dialog's views. showUpdateApp inflates
 * the dialog and fills in the version title and release notes. It passes the URL and the progress
 * views to a WuShuiFenPeiUpdateClickListener on the confirm button. startUpdateDownload takes
 * those same kinds of views. It adds a timestamp query parameter and no-cache headers to the
 * request, derives a sanitized file name from the URL path, and wires callbacks that toggle the
 * button and update the percentage.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.work831.R;

import java.io.File;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.WuShuiFenPeiUpdateClickListener;
import unnamed.StringHelper;

public class UpdateAppUtils {

    /**
     * The confirm button is disabled from onStart until cancel, finish or error, so it cannot
     * start a second download while one runs. An empty url reaches the toast below because
     * appendTimestamp returns empty input unchanged.
     */
    public static void startUpdateDownload(String url, Activity activity, LinearLayout llProgress, Button btnDialogConfirm,
                                           TextView tvProgress, ProgressBar progressBar, View progressBarLayout) {
        String updateUrl = appendTimestamp(url);
        if (TextUtils.isEmpty(updateUrl)) {
            XToastUtil.showToast(activity, "下载失败，请联系管理员");
            return;
        }
        AppUpdater appUpdater = new AppUpdater.Builder(activity)
                .setUrl(updateUrl)
                .setFilename(buildApkFilename(url))
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Pragma", "no-cache")
                .build();
        appUpdater.setUpdateCallback(new AppUpdateCallback() {
            @Override
            public void onStart(String url) {
                super.onStart(url);
                llProgress.setVisibility(View.VISIBLE);
                btnDialogConfirm.setEnabled(false);
            }

            @Override
            public void onCancel() { super.onCancel(); btnDialogConfirm.setEnabled( true );
            }
            @Override
            public void onFinish(File file) { btnDialogConfirm.setEnabled( true );
            }

            @Override
            public void onProgress(long isComplete, long size, boolean isChange) {
                // A total of zero or less means the length is unknown, and returning early avoids
                // dividing by zero.
                if (size <= 0) return;
                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25, shown as 25%.
                int progress = (int) (isComplete * 1.0F / size * 100.0F);
                tvProgress.setText(progress + "%");
                progressBar.setProgress(progress);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                btnDialogConfirm.setEnabled( true );
                XToastUtil.showToast( activity, "下载失败，请重试" );
            }
        });
        appUpdater.start();
    }

    /**
     * Adds _t=<current millis> as a query parameter so each request URL differs, which, together
     * with the no-cache headers, keeps caches from returning an older APK. Empty input, or any
     * exception while parsing or building, returns the input unchanged.
     */
    private static String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            Uri newUri = uri.buildUpon()
                    .appendQueryParameter("_t", String.valueOf(System.currentTimeMillis()))
                    .build();
            return newUri.toString();
        } catch (Exception e) {
            return url;
        }
    }

    private static String buildApkFilename(String url) {
        String baseName = getApkBaseName(url);
        return StringHelper.concatStrings(new StringBuilder(), sanitizeFilenamePart(baseName), ".apk");
    }

    /**
     * Returns the last path segment without a case-insensitive .apk suffix; Setup.APK gives Setup.
     * A missing segment, another extension or any parse exception gives update. A segment of
     * exactly .apk yields an empty string, which sanitizeFilenamePart turns back into update.
     */
    private static String getApkBaseName(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String fileName = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(fileName) && fileName.toLowerCase().endsWith(".apk")) {
                    return fileName.substring(0, fileName.length() - 4);
                }
            } catch (Exception ignored) {
            }
        }
        return "update";
    }

    private static String sanitizeFilenamePart(String value) {
        // Each character other than a letter, digit, dot, underscore or hyphen becomes one
        // underscore, so my app(2) becomes my_app_2_. The length never shrinks, so only empty
        // input reaches the fallback.
        String sanitized = value.replaceAll("[^A-Za-z0-9._-]", "_");
        if (TextUtils.isEmpty(sanitized)) {
            return "update";
        }
        return sanitized;
    }

    public static void showUpdateApp(Activity activity, String url, String updateVersion, String updateInfo) {
        Dialog dialog = new Dialog( activity,  R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(com.norvotec.jd831.R.layout.dialog_update, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics metrics=new DisplayMetrics();
        WindowManager.LayoutParams param = CommonHelper.getWindowLayoutParams(activity, metrics, dialog);
        // The width is 85% of metrics.widthPixels as it reads after
        // CommonHelper.getWindowLayoutParams has received metrics; 1080 px gives (int) 918.0 =
        // 918.
        param.width = ((int)(metrics.widthPixels * 0.85));
        TextView tvProgress = (TextView)AppUiHelpers.showDialogFindView(dialog, param, view, com.norvotec.jd831.R.id.tvProgress);
        TextView tvDialogContent = view.findViewById(com.norvotec.jd831.R.id.tvDialogContent);
        TextView tvTitle= view.findViewById(com.norvotec.jd831.R.id.tv_title);
        ProgressBar progressBar = view.findViewById( com.norvotec.jd831.R.id.progressBar);
        LinearLayout lin_pro = view.findViewById( com.norvotec.jd831.R.id.lin_pro);
        Button btnDialogConfirm = view.findViewById(com.norvotec.jd831.R.id.btnDialogConfirm);
        tvDialogContent.setText(updateInfo);
        tvTitle.setText("版本更新:" + updateVersion);
        // The listener gets the url, the activity and the progress views, which are the arguments
        // startUpdateDownload takes apart from progressBarLayout.
        btnDialogConfirm.setOnClickListener( new WuShuiFenPeiUpdateClickListener( url, activity , lin_pro, btnDialogConfirm, tvProgress, progressBar) );
    }

}
