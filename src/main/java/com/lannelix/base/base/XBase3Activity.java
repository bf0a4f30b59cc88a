/*
 * Abstract base activity that sets up a view binding supplied by the subclass. It adds a
 * watermark, styles the status bar, locks the screen to portrait and adds a back-arrow toolbar. It
 * registers itself in the app-wide activity list and checks that the location service is on, then
 * calls initView, getData and initListener in that order. requestPermission shows a
 * PermissionUserManager prompt alongside an XXPermissions request. A full grant ends in
 * onPermissionOpenAll, while missing permissions are re-requested under PERMISSION_REQUEST_CODE
 * and handled again in onRequestPermissionsResult. onDestroy removes the watermark and the list
 * entry, and clears shared watermark state when this is the last registered activity.
 */
package com.lannelix.base.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.R;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.PermissionUserManager;
import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * T is the binding type returned by getViewBinding; if that returns null, binding stays null and
 * neither a content view nor a watermark is set.
 */
public abstract class XBase3Activity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    /**
     * The same code is used for the re-request in requestPermission's callback and for the check
     * in onRequestPermissionsResult, so the two must stay equal.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;
    /**
     * Default permission set; requestPermission compares against this exact array instance to
     * decide whether the prompt gets the extra message.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    protected Context mContext;
    protected XToolbar toolbar;
    /**
     * Built with the default set when the activity object is constructed; requestPermission
     * replaces it on every call.
     */
    PermissionUserManager permissionUserManager = new PermissionUserManager(XBase3Activity.this, Arrays.asList(permissions));

    public abstract T getViewBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getViewBinding runs before setContentView, so the subclass must inflate the binding
        // itself rather than look up views in an existing content view.
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
            WatermarkUtils.showWatermarkIfNeeded(this);
        }
        //沉浸式状态栏配置
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        // Registered before the subclass hooks run; onDestroy reads the size of this list to tell
        // whether this is the last activity.
        XBaseApp.getActivities().add(this);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // findViewById can only find a toolbar once the content view is set, so a null binding
        // also leaves toolbar null.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was just called
            // with the toolbar.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The location check runs before the hooks, and the hooks run in the order initView,
        // getData, initListener, so getData may rely on views prepared in initView.
        isOpenGps();
        initView();
        getData();
        initListener();
    }

    //GPS是否开启
    public void isOpenGps() {
        // When XPermissionUtil disallows permission checks, the location-service prompt is skipped
        // entirely.
        if (!XPermissionUtil.isAllowedToCheckPermission())
            return;
        //判断GPS是否开启，没有开启请先开启
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            // The dialog callback is empty, so nothing here reacts to the user's answer.
            XDialogUtils.showOpenGps(this, (msg, data) -> {
            });
        }
    }

    // GPS对话框结果，由CallbackRouter转发：不做处理
    public static void ignoreGpsResult(String msg, String data) {
    }

    // 权限对话框结果，由PermissionResultDispatcher转发
    public static void forwardPermissionStart(XBase3Activity activity, List<String> deniedPermissions, String msg, String data) {
        // Opens the permission settings screen for the given permissions; msg and data are not
        // used.
        XXPermissions.startPermissionActivity(activity, deniedPermissions);
    }


    @Override
    public void onDestroy() {
        //移除水印
        WatermarkUtils.removeWatermark(this);


        // 只有当所有Activity都销毁后才完全清理
        if (XBaseApp.getActivities().size() <= 1) {
            // The size is checked before this activity is removed from the list, so a size of 1
            // means this is the only registered activity left.
            WatermarkUtils.cleanup(this);
        }



        // super.onDestroy runs first; the soft keyboard is closed and the list entry removed
        // afterwards.
        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's back arrow reports android.R.id.home, which finishes this activity and
        // reports the item as handled.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Guard for the permanent-denial dialog in onDenied: a new one is shown only while this is
     * null, and that dialog's callback resets it.
     */
    Dialog dialog;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only PERMISSION_REQUEST_CODE results, which come from the re-request in
        // requestPermission, are handled; any other code only reaches super.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE -> {
                // Denial is judged by the current checkSelfPermission state, not by grantResults.
                List<String> deniedPermissions = new ArrayList<>();

                // 遍历权限请求结果
                for (String permission : permissions) {
                    // 处理需要排除的权限
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android 10 (Q) on, READ_PHONE_STATE is never counted as denied, so
                        // on its own it cannot block onPermissionOpenAll there.
                        continue;
                    }

                    // 检查权限是否被拒绝
                    if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }

                // 处理权限请求结果
                if (deniedPermissions.isEmpty()) {
                    onPermissionOpenAll();
                } else {
                    // Any denied permission whose name contains LOCATION selects the location
                    // wording; otherwise the generic wording is used. Example: with only
                    // READ_PHONE_STATE denied below Android 10, the list is [READ_PHONE_STATE],
                    // locationDenied stays false and the generic wording is shown.
                    boolean locationDenied = false;
                    for (String denied : deniedPermissions) {
                        if (denied.contains("LOCATION")) {
                            locationDenied = true;
                        }
                    }
                    String field = locationDenied ? "定位" : "部分";

                    // 权限不足提示
                    XDialogUtils.showPermissionsErrorDialog(
                            this,
                            field,
                            (msg, data) -> XXPermissions.startPermissionActivity(this, deniedPermissions));
                }
            }
        }
    }


    /**
     * Hook called when every checked permission is granted, both from requestPermission's callback
     * and from onRequestPermissionsResult; it is empty by default.
     */
    public void onPermissionOpenAll() {
    }


    /**
     * autoDarkModeEnable with 0.2f lets ImmersionBar switch the status bar and navigation bar icon
     * colours by itself, based on the colours set here.
     */
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)    //状态栏文字颜色。true为深色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色哦
                .init();

    }


    /**
     * Subclasses return false to skip createStatusBarConfig in onCreate.
     */
    public boolean isStatusBarEnabled() {
        // 返回true表示开启，返回false表示禁用
        return true;
    }


    public abstract void getData();

    public abstract void initView();

    public abstract void initListener();


    /**
     * Shows the PermissionUserManager prompt, then requests the same permissions through
     * XXPermissions. An exception from the prompt is only printed, so the XXPermissions request
     * still runs.
     */
    public void requestPermission(String[] permission) {
        try {
            permissionUserManager = new PermissionUserManager(XBase3Activity.this, Arrays.asList(permission));
            // This is a reference comparison. Only a call that passes the class's own default
            // array, not an equal copy, can get the variant with the extra message, and only when
            // the cached value under that key is empty.
            if (permission == permissions) {
                if (XShareCacheUtils.getInstance()
                        .getString("ZHANG_HA0")
                        .isEmpty()) {
                    permissionUserManager = new PermissionUserManager(XBase3Activity.this,
                            Arrays.asList(permission), "表单中填写");
                }
            }
            permissionUserManager.requestPermissions(permission);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback reads the permissionUserManager field when it fires, so it dismisses
        // whichever manager the most recent call installed.
        XXPermissions.with(this).permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 如果所有权限都被授予
                        if (all) {
                            // 关闭权限对话框
                            permissionUserManager.dismissDialog();
                            // 权限已全部打开时的操作
                            onPermissionOpenAll();
                        } else {
                            // On a partial grant, every permission in the callback list that is
                            // still not granted is re-requested under PERMISSION_REQUEST_CODE, and
                            // the result arrives in onRequestPermissionsResult.
                            permissionUserManager.dismissDialog();
                            // 找出未被授予权限的项目
                            List<String> permissionsToRequest = new ArrayList<>();
                            for (String permission : permissions) {
                                if (PermissionChecker.checkSelfPermission(XBase3Activity.this, permission)
                                        != PermissionChecker.PERMISSION_GRANTED) {
                                    permissionsToRequest.add(permission);
                                }
                            }
                            // 请求未授权的权限
                            int size = permissionsToRequest.size();
                            // If every listed permission is granted by this point, nothing is
                            // re-requested and onPermissionOpenAll is not called from this branch.
                            if (size > 0) {
                                ActivityCompat.requestPermissions(XBase3Activity.this,
                                        permissionsToRequest.toArray(new String[size]),
                                        PERMISSION_REQUEST_CODE);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // In XXPermissions, never marks a permanent denial; that case offers a
                        // dialog naming the affected permission groups, and any other denial only
                        // shows a toast.
                        if (never) {
                            permissionUserManager.dismissDialog();
                            // Group names are appended once per matching permission with no
                            // separator, so coarse and fine location together give the location
                            // word twice.
                            StringBuffer perName = new StringBuffer();
                            for (int i = 0; i < permissions.size(); i++) {
                                if (permissions.get(i).contains("LOCATION")) {
                                    perName.append("定位");
                                }
                                if (permissions.get(i).contains("READ_PHONE_STATE")) {
                                    perName.append("手机状态");
                                }
                                if (permissions.get(i).contains("RECORD_AUDIO")) {
                                    perName.append("录音");
                                }
                                if (permissions.get(i).contains("WRITE_EXTERNAL_STORAGE") || permissions.get(i).contains("READ_EXTERNAL_STORAGE")) {
                                    perName.append("存储");
                                }
                                if (permissions.get(i).contains("CAMERA")) {
                                    perName.append("相机");
                                }
                            }

                            // While a dialog from this path is open, later permanent denials show
                            // nothing.
                            if (dialog == null) {
                                // 显示权限拒绝提示对话框
                                dialog = XDialogUtils.showPermissionsErrorDialog(XBase3Activity.this,
                                        TextUtils.isEmpty(perName.toString()) ? "" : perName.toString(),
                                        (msg, data) -> {
                                            // msg为空时跳转到权限设置页
                                            if (TextUtils.isEmpty(msg)) {
                                                // An empty msg opens the settings screen for the
                                                // denied permissions; the dialog reference is
                                                // cleared in every case so the next denial can show
                                                // a dialog.
                                                XXPermissions.startPermissionActivity(XBase3Activity.this, permissions);
                                            }
                                            dialog = null;
                                        });
                                dialog.show(); // 显示对话框
                            }

                        } else {
                            permissionUserManager.dismissDialog();
                            XToastUtil.showToast(XBase3Activity.this, "获取应用权限失败");
                        }
                    }
                });
    }
}
