/*
 * Abstract base activity that sets up a view binding supplied by the subclass. It adds a
 * watermark, styles the status bar, locks the screen to portrait and adds a back-arrow toolbar.
 * Unless the concrete class's simple name is LoginActivity, ChangeWorkActivity or MainActivity, it
 * requests location and phone-state permissions before running initView, getData and initListener.
 * requestPermission shows a PermissionUserManager prompt alongside an XXPermissions request. A
 * full grant calls onPermissionOpenAll, a partial grant re-requests the missing permissions under
 * PERMISSION_REQUEST_CODE and calls onDeniedAll, and a permanent denial shows at most one dialog
 * at a time, tracked in the dialog field. Each instance joins the app-wide activity list in
 * onCreate and leaves it in onDestroy, where the last one out also clears watermark state and
 * shuts down the push manager.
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

import com.farsunset.cim.sdk.android.CIMPushManager;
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
 * T is the binding type returned by getViewBinding; a layout with no view whose id is toolbar gets
 * no action bar setup.
 */
public abstract class XBaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    /**
     * The re-request in requestPermission's callback and the check in onRequestPermissionsResult
     * both use this code, so they must stay equal.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;
    /**
     * Default set requested from onCreate; because onCreate passes this very instance, that call
     * always passes the reference check in requestPermission.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    public Context mContext;
    protected XToolbar toolbar;
    /**
     * Built with the default set when the activity object is constructed, and replaced on every
     * requestPermission call.
     */
    PermissionUserManager permissionUserManager = new PermissionUserManager(XBaseActivity.this, Arrays.asList(permissions));

    public abstract T getViewBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
            addWatermark();

        }
        //沉浸式状态栏配置
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Starts as true, so if the name check throws, the permission request still goes ahead.
        boolean canRequest = true;
        try{
            // The simple name of the concrete subclass is compared, so a subclass with one of
            // these names in any package skips the automatic request.
            String currentActivityName = getClass().getSimpleName();

            // 需要过滤的Activity名称数组
            String[] filteredActivities = {"LoginActivity", "ChangeWorkActivity","MainActivity"};

            // 检查当前Activity是否需要过滤
            boolean isFiltered = Arrays.asList(filteredActivities).contains(currentActivityName);
            canRequest = !isFiltered;

        }catch (Exception e){
            e.printStackTrace();
        }


        // Both the global permission-check switch and the name filter must allow the request.
        if (XPermissionUtil.isAllowedToCheckPermission() && canRequest) {
            requestPermission(permissions);
        }
        // The activity joins the shared list after the permission request starts; onDestroy's size
        // checks depend on this entry.
        XBaseApp.getActivities().add(this);

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            // 黑色返回箭头图标
            Drawable backArrowDrawable = getResources().getDrawable(R.drawable.ic_black_back);
            // 设置新的图标为 ActionBar 的返回按钮
            getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Unlike the permission request, the location-service prompt is gated neither by the name
        // filter nor by the global switch, so it appears for every subclass whenever the service
        // is off.
        isOpenGps();
        initView();
        getData();
        initListener();
    }

    //GPS是否开启
    public void isOpenGps() {
        //判断GPS是否开启，没有开启请先开启
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, (msg, data) -> {
            });
        }
    }

    // GPS对话框结果，由CallbackRouter转发：不做处理
    public static void ignoreGpsResult(String msg, String data) {
    }

    // 权限对话框结果，由PermissionResultDispatcher转发
    public static void onPermissionDialogDismissed(XBaseActivity activity, String[] permissions, String msg, String data) {
        // Takes the activity explicitly. An empty msg opens the settings screen for the given
        // permissions, and the activity's dialog reference is cleared in every case so a later
        // denial dialog can show.
        if (TextUtils.isEmpty(msg)) {
            XXPermissions.startPermissionActivity(activity, permissions);
        }
        activity.dialog = null;
    }


    /**
     * Shared guard for both denial dialogs in this class: onRequestPermissionsResult and onDenied
     * each show a dialog only while this is null, and each dialog's callback resets it.
     */
    Dialog dialog;

    // 添加水印的方法
    private void addWatermark() {
        WatermarkUtils.showWatermarkIfNeeded(this);
    }

    @Override
    public void onDestroy() {
        //移除水印
        WatermarkUtils.removeWatermark(this);


        // 只有当所有Activity都销毁后才完全清理
        if (XBaseApp.getActivities().size() <= 1) {
            // The size is checked before this activity leaves the list, so a size of 1 means it is
            // the only registered activity.
            WatermarkUtils.cleanup(this);
        }



        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);

        // Called after the activity has left the list, only when no registered activity remains.
        if (XBaseApp.getActivities().size() == 0) {
            CIMPushManager.destroy(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 检查是否是处理权限的请求码
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only results of the re-request made in requestPermission's onGranted carry this
            // code. Denial is judged by checkSelfPermission, not by grantResults.
            List<String> deniedPermissions = new ArrayList<>();

            // 遍历所有请求的权限
            for (String permission : permissions) {
                // 忽略 READ_PHONE_STATE 权限，但仅在 Android Q 及以上版本
                if (permission.equals(Manifest.permission.READ_PHONE_STATE)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Example: with [COARSE, FINE, READ_PHONE_STATE] and only READ_PHONE_STATE
                    // denied, Android 10 or later leaves the list empty and calls
                    // onPermissionOpenAll. Below Android 10 the same result shows the dialog with
                    // the generic wording, because no entry contains LOCATION.
                    continue;
                }
                // 检查权限是否被授予
                if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            // 如果没有被拒绝的权限
            if (deniedPermissions.isEmpty()) {
                onPermissionOpenAll(); // 所有权限均已授予
            } else {
                // 缺少权限时弹出提示对话框
                boolean locationDenied = false;
                for (String denied : deniedPermissions) {
                    if (denied.contains("LOCATION")) {
                        locationDenied = true;
                    }
                }
                String field = locationDenied ? "定位" : "部分";
                // While another denial dialog is showing, this result is dropped without any
                // feedback.
                if (dialog==null) {
                    dialog = XDialogUtils.showPermissionsErrorDialog(this, field,
                            (msg, data) -> {
                                // msg为空时跳转到权限设置页
                                if (TextUtils.isEmpty(msg)) {
                                    // Inside this lambda, permissions is the method parameter, so
                                    // the settings screen receives every permission from this
                                    // request, not only deniedPermissions.
                                    XXPermissions.startPermissionActivity(this, permissions);
                                }
                                dialog = null;
                            });
                    dialog.show(); // 显示对话框
                }

            }
        }
    }


    /**
     * Hook called when every checked permission is granted, from both requestPermission's callback
     * and onRequestPermissionsResult.
     */
    public void onPermissionOpenAll(){}


    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)    //状态栏文字颜色。true为深色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色哦
                .init();

    }


    public boolean isStatusBarEnabled() {
        // 返回true表示开启，返回false表示禁用
        return true;
    }


    public abstract void getData();

    public abstract void initView();

    public abstract void initListener();


    /**
     * Hook called on a partial grant and on a permanent denial; a temporary denial only shows a
     * toast and does not call it.
     */
    public void onDeniedAll(){}

    /**
     * An exception while building or showing the PermissionUserManager prompt is only printed, and
     * the XXPermissions request still goes ahead.
     */
    public void requestPermission(String[] permission) {
        try {

            permissionUserManager = new PermissionUserManager(XBaseActivity.this, Arrays.asList(permission));
            // This is a reference comparison, so only the class's own default array, as passed
            // from onCreate, can get the alternate prompt message, and only when the cached value
            // under that key is empty.
            if (permission == permissions) {
                if (XShareCacheUtils.getInstance()
                        .getString("ZHANG_HA0")
                        .isEmpty()) {
                    permissionUserManager = new PermissionUserManager(XBaseActivity.this,
                            Arrays.asList(permission), "站点区域自动选择");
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
                            permissionUserManager.dismissDialog();
                            // 找出未被授予权限的项目
                            List<String> permissionsToRequest = new ArrayList<>();
                            for (String permission : permissions) {
                                if (PermissionChecker.checkSelfPermission(XBaseActivity.this, permission)
                                        != PermissionChecker.PERMISSION_GRANTED) {
                                    permissionsToRequest.add(permission);
                                }
                            }
                            // 请求未授权的权限
                            int size = permissionsToRequest.size();
                            // Permissions from the callback list that are still not granted are
                            // re-requested under PERMISSION_REQUEST_CODE, and the outcome arrives
                            // in onRequestPermissionsResult.
                            if (size > 0) {
                                ActivityCompat.requestPermissions(XBaseActivity.this,
                                        permissionsToRequest.toArray(new String[size]),
                                        PERMISSION_REQUEST_CODE);
                            }

                            // Called right after the re-request is sent, before its result
                            // arrives, and even when nothing was left to re-request.
                            onDeniedAll();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // In XXPermissions, never marks a permanent denial; that case calls
                        // onDeniedAll and may offer the settings dialog, while any other denial
                        // only shows a toast.
                        if (never) {
                            onDeniedAll();
                            permissionUserManager.dismissDialog();
                            // Names are appended once per matching permission with no separator,
                            // so coarse and fine location give the location word twice, and
                            // permissions that match none of the groups add nothing.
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

                            // At least one recognised group is required, so a permanent denial of
                            // only unlisted permissions shows no dialog; as a result, the ternary
                            // below always passes perName itself.
                            if (dialog == null && perName.length() > 0) {
                                // 显示权限拒绝提示对话框
                                dialog = XDialogUtils.showPermissionsErrorDialog(XBaseActivity.this,
                                        TextUtils.isEmpty(perName.toString()) ? "" : perName.toString(),
                                        (msg, data) -> {
                                            // msg为空时跳转到权限设置页
                                            if (TextUtils.isEmpty(msg)) {
                                                // Here permissions is the callback's list, so the
                                                // settings screen opens for the permanently denied
                                                // permissions.
                                                XXPermissions.startPermissionActivity(XBaseActivity.this, permissions);
                                            }
                                            dialog = null;
                                        });
                                dialog.show(); // 显示对话框
                            }

                        } else {
                            permissionUserManager.dismissDialog();
                            XToastUtil.showToast(XBaseActivity.this, "获取应用权限失败");
                        }
                    }
                });
    }
}
