/*
 * Scans a QR code in portrait mode through an embedded camera fragment, hands the decoded text to
 * other screens as a sticky EventBus event, and then closes. onCreate sets up the views, reads the
 * "pos" extra, and embeds the capture fragment with this activity as its analysis callback. It
 * then asks for camera permission if the app does not hold it. If the permission is still missing
 * after the request, a dialog offers to open the app's system settings page. The back icon closes
 * the screen, and the light icon toggles the flashlight, with isOpen tracking its state.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WyYbBhBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class QrCodeActivity extends AppCompatActivity implements CodeUtils.AnalyzeCallback {
    protected ImageView ivBack;
    protected ImageView ivLight;
    protected TextView tvQrCodeDesc;
    protected CaptureFragment captureFragment;
    /**
     * Mirrors the last value passed to CodeUtils.isLightEnable. It starts false, so the first tap
     * turns the light on and the second turns it off.
     */
    private boolean isOpen = false;
    /**
     * Stays -1 when the caller passes no position. Any value above -1 makes onAnalyzeSuccess wrap
     * the scanned text together with this position.
     */
    private int pos = -1;

    private void initView() {
        this.ivBack = findViewById(R.id.iv_back);
        this.ivLight = findViewById(R.id.iv_light);
        this.ivBack.setOnClickListener((v) -> closeActivity(v));
        this.ivLight.setOnClickListener((v) -> toggleLight(v));
        this.tvQrCodeDesc = findViewById(R.id.tv_qr_code_desc);
        pos = getIntent().getIntExtra("pos", -1);
    }

    public static void closeActivity(QrCodeActivity activity, View v) {
        activity.closeActivity(v);
    }

    private void closeActivity(View v) {
        finish();
    }

    public static void toggleLight(QrCodeActivity activity, View v) {
        activity.toggleLight(v);
    }

    private void toggleLight(View v) {
        if (!isOpen) {
            CodeUtils.isLightEnable(true);
            isOpen = true;
        } else {
            CodeUtils.isLightEnable(false);
            isOpen = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.activity_qr_code);
        this.initView();
        this.captureFragment = new CaptureFragment();
        // The custom camera layout is set as the fragment's arguments before the callback is
        // attached and the fragment is added.
        CodeUtils.setFragmentArgs(this.captureFragment, R.layout.my_camera);
        this.captureFragment.setAnalyzeCallback(this);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, this.captureFragment).commit();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 30 is not checked in onRequestPermissionsResult, which reads the
            // current camera permission state instead.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This tests the live permission state and ignores grantResults, so the settings dialog
        // appears after any permission result while the camera is still denied.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("没有权限");
            builder.setMessage("是否去授予打开相机权限");
            builder.setPositiveButton("去设置", (dialog12, which) -> openAppSettings(dialog12, which));
            builder.setNegativeButton("取消", (dialog1, which) -> dismissDialog(dialog1, which));
            builder.show();
        }
    }

    public static void openAppSettingsOnClick(QrCodeActivity activity, DialogInterface dialog, int which) {
        activity.openAppSettings(dialog, which);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's own package name opens the details page of this app,
        // where the user can grant the camera permission.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public static void onPermissionDeniedDialogClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // An empty result is ignored and the scanner stays open.
        if (TextUtils.isEmpty(result)) return;
        if (pos > -1) {
            WyYbBhBean entity = new WyYbBhBean();
            entity.setPos(pos);
            entity.setNum(result);
            // A sticky post keeps the event for subscribers that register after this screen
            // finishes. For example, pos 2 and text "ABC" post a WyYbBhBean with pos 2 and num
            // "ABC", while pos -1 posts the plain string "ABC".
            EventBus.getDefault().postSticky(entity);
        } else EventBus.getDefault().postSticky(result);
        finish();
    }

    @Override
    public void onAnalyzeFailed() {

    }

}
