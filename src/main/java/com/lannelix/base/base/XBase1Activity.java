/*
 * Base landscape activity for view-binding screens: onCreate sets the subclass binding as content
 * with a watermark, styles the status bar, locks landscape orientation, asks for storage
 * permissions, registers in the app-wide activity list, wires an optional XToolbar as action bar,
 * checks the location service, then calls initView, getData and initListener in that order.
 * Permission outcomes come through an XXPermissions callback and onRequestPermissionsResult,
 * ending in onPermissionOpenAll when all are granted or in a permission error dialog otherwise.
 * onDestroy undoes the watermark and the list registration.
 */
package com.lannelix.base.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.view.XToolbar;

import java.util.ArrayList;
import java.util.List;

public abstract class XBase1Activity<T extends ViewBinding> extends AppCompatActivity {
    protected T binding;
    /**
     * Holds the dialog opened for permanently denied permissions; while it is non-null no second
     * one is created, and the dialog's own callback sets it back to null.
     */
    Dialog dialog;
    protected XToolbar toolbar;
    protected Context mContext;
    /**
     * Passed to ActivityCompat.requestPermissions and matched in onRequestPermissionsResult;
     * results with any other code are ignored there.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;

    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入权限
            Manifest.permission.READ_EXTERNAL_STORAGE //读取权限
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getViewBinding();
        // getViewBinding may return null; then neither a content view nor a watermark is set.
        if (binding != null) {
            setContentView(binding.getRoot());
            WatermarkUtils.showWatermarkIfNeeded(this);
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Runs on every creation; the outcome is handled in the callback inside requestPermission,
        // which may end in onPermissionOpenAll.
        requestPermission(permissions);
        // Removed again in onDestroy, which reads the list's size to decide whether shared
        // watermark cleanup runs.
        XBaseApp.getActivities().add(this);
        // Only layouts with a view of id toolbar get an action bar and back arrow;
        // getSupportActionBar is used only after setSupportActionBar has been called with that
        // toolbar.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        isOpenGps();
        initView();
        getData();
        initListener();
    }


    /**
     * Asks XPermissionUtil whether the location service is on and, if not, shows the open-GPS
     * dialog; its result callback does nothing, so the user's choice has no effect here.
     */
    public void isOpenGps() {
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, (msg, extra) -> {
            });
        }
    }

    // GPS对话框结果，由CallbackRouter转发：不做处理
    public static void dispatchGpsLambda(String msg, String extra) {
    }

    // 权限对话框结果，由PermissionResultDispatcher转发
    public static void dispatchPermissionResultLambda(XBase1Activity activity, List<String> permissionList, String msg, String extra) {
        // Only the activity and the list are used; msg and extra are ignored, so every outcome
        // opens the XXPermissions settings page for those permissions.
        XXPermissions.startPermissionActivity(activity, permissionList);
    }


    /**
     * Routes the XXPermissions result: a full grant calls onPermissionOpenAll, a partial grant
     * re-requests through the system dialog with PERMISSION_REQUEST_CODE whatever the system still
     * reports as missing, and a permanent denial shows one error dialog naming the denied groups.
     */
    public void requestPermission(String[] permission) {
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    onPermissionOpenAll();
                } else {
                    // Keeps only entries of the callback's list that PermissionChecker still
                    // reports as not granted; when none remain, nothing more happens.
                    List<String> permissionsList = new ArrayList<>();
                    for (String permission : permissions) {
                        if (PermissionChecker.checkSelfPermission(XBase1Activity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionsList.add(permission);
                        }
                    }
                    int size = permissionsList.size();
                    if (size > 0) {
                        String[] sds = permissionsList.toArray(new String[size]);
                        ActivityCompat.requestPermissions(XBase1Activity.this, sds, PERMISSION_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Only a permanent denial (never true) leads to the dialog; an ordinary denial
                // gets no further handling.
                if (never) {
                    // Labels come from substring tests on each permission name and are appended
                    // with no separator or deduplication, e.g. denied WRITE_EXTERNAL_STORAGE and
                    // READ_EXTERNAL_STORAGE give 存储 twice in a row.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < permissions.size(); i++) {
                        if (permissions.get(i).contains("LOCATION")) {
                            sb.append("定位");
                        }
                        if (permissions.get(i).contains("READ_PHONE_STATE")) {
                            sb.append("手机状态");
                        }
                        if (permissions.get(i).contains("RECORD_AUDIO")) {
                            sb.append("录音");
                        }
                        if (permissions.get(i).contains("WRITE_EXTERNAL_STORAGE") || permissions.get(i).contains("READ_EXTERNAL_STORAGE")) {
                            sb.append("存储");
                        }
                        if (permissions.get(i).contains("CAMERA")) {
                            sb.append("相机");
                        }
                    }
                    // Stops dialogs from stacking when denials repeat; since the callback clears
                    // the field, a later denial can show a new one.
                    if (dialog == null) {
                        dialog = XDialogUtils.showPermissionsErrorDialog(XBase1Activity.this, sb.toString(), (msg, extra) -> {
                            // An empty msg opens the permission settings page for the denied
                            // permissions; any other msg only resets the field.
                            if (TextUtils.isEmpty(msg)) {
                                XXPermissions.startPermissionActivity(XBase1Activity.this, permissions);
                            }
                            dialog = null;
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                List<String> permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    // From Android 10 (API 29, VERSION_CODES.Q) on, READ_PHONE_STATE is skipped,
                    // so it never counts as missing there.
                    if ((permission.equals(Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                        continue;
                    }
                    if (PermissionChecker.checkSelfPermission(XBase1Activity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(permission);
                    }
                }
                if (permissionList.isEmpty()) {
                    onPermissionOpenAll();
                } else {
                    // Passes 定位 as the label if any missing name contains LOCATION, else 部分; e.g.
                    // CAMERA plus ACCESS_FINE_LOCATION join to a string containing LOCATION and
                    // give 定位. Its callback opens the settings page for every result, and this
                    // dialog is not tracked in the dialog field.
                    XDialogUtils.showPermissionsErrorDialog(XBase1Activity.this, TextUtils.join(",", permissionList).contains("LOCATION") ? "定位" : "部分", (msg, extra) -> {
                        XXPermissions.startPermissionActivity(XBase1Activity.this, permissionList);
                    });
                }
                break;
            default:
        }
    }

    /**
     * 同意全部权限
     */
    public void onPermissionOpenAll() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared cleanup runs only for the last registered activity; the size is read before
        // this activity is removed, so a size of 1 means only this one remains.
        WatermarkUtils.removeWatermark(this);
        if (XBaseApp.getActivities().size() <= 1) {
            WatermarkUtils.cleanup(this);
        }
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }

    /**
     * 子类需要实现此方法返回具体的Binding对象
     */
    public abstract T getViewBinding();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 获取数据
     */
    public abstract void getData();

    /**
     * 点击和滑动事件
     */
    public abstract void initListener();


    /**
     * 是否启用状态栏配置
     */
    public boolean isStatusBarEnabled() {
        // Subclasses return false to skip createStatusBarConfig in onCreate.
        return true;
    }


    /**
     * 状态栏配置
     */
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                // 透明状态栏
                .transparentStatusBar()
                // 状态栏深色字体
                .statusBarDarkFont(true)
                // 底部导航栏颜色
                .navigationBarColor(R.color.white)
                // 跟随黑白模式调整状态栏颜色透明度
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow finishes the activity and returns true to consume the event;
        // every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            // 这里与普通的返回键不同的是 这里主要重写了这个方法（点击返回箭头）
            this.finish(); // 结束界面
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
