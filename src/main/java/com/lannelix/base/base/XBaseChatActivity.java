/*
 * Base activity for view-binding screens. onCreate sets the bound content, immersive bars,
 * portrait lock and toolbar, and adds the activity to XBaseApp's activity list. It then calls
 * initView, getData and initListener, in that order. It may also request location and storage
 * permissions through ChatPermissionCallback, whose re-requests return to
 * onRequestPermissionsResult under PERMISSION_REQUEST_CODE. The dialog field is shared with that
 * callback, so only one permissions dialog is open at a time. Touching outside the focused
 * EditText hides the keyboard, and onDestroy removes the watermark and the list entry.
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
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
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

public abstract class XBaseChatActivity<T extends ViewBinding> extends AppCompatActivity {

    protected Context mContext;
    /**
     * Must stay equal to the 2097 hard-coded in ChatPermissionCallback. Otherwise its re-requests
     * fall through to the default branch of onRequestPermissionsResult.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;


    public T binding;
    protected XToolbar toolbar;

    private String permissions[] = {Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getViewBinding may return null. In that case no content view or watermark is set here,
        // and the toolbar lookup below finds a view only if the content was set some other way.
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
            WatermarkUtils.showWatermarkIfNeeded(this);
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //到达该时间点之后才申请权限
        if (System.currentTimeMillis() > 1758507978000L) {
            // Below the fixed threshold this call is skipped entirely. Then neither
            // ChatPermissionCallback nor onPermissionOpenAll is reached from onCreate.
            requestPermission(permissions);
        }
        //添加activity到集合
        XBaseApp.getActivities().add(this);

        // Looked up after setContentView, so the bound layout is the one searched. A layout
        // without R.id.toolbar leaves toolbar null and skips the up-arrow setup.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //设置toolbar返回键图标
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            //显示返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        isOpenGps();

        // The subclass hooks run last, after the binding, toolbar and GPS check are done.
        initView();
        getData();
        initListener();
    }


    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_status_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }




    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * 判断是否需要沉浸式
     */
    public boolean isStatusBarEnabled() {
        return true;
    }



    public abstract T getViewBinding();

    public abstract void initView();

    public abstract void getData();

    public abstract void initListener();



    /**
     * 判断是否需要隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is inspected. The event is always passed on to super, so the touch
            // still reaches its target.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the border counts as outside. For
            // example, an EditText at window position (40, 200) sized 300 by 80 keeps the keyboard
            // for 40 < x < 340 and 200 < y < 280; a tap at (100, 300) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onDestroy() {
        WatermarkUtils.removeWatermark(this);
        // The activity is still in XBaseApp's list at this point. A size of one or less therefore
        // means it is the last one registered, and WatermarkUtils.cleanup runs as well.
        if (XBaseApp.getActivities().size() <= 1) {
            WatermarkUtils.cleanup(this);
        }
        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        //结束了一个activity，集合里少一个
        XBaseApp.getActivities().remove(this);
    }


    public void isOpenGps() {
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            // The dialog's result is ignored. The location-service check runs once per onCreate.
            XDialogUtils.showOpenGps(this, (result, message) -> {
            });
        }
    }

    // GPS对话框结果，由CallbackRouter转发：不做处理
    public static void doNothing(String result, String message) {
    }

    // 权限对话框结果，由PermissionResultDispatcher转发
    public static void handlePermissionsResult(XBaseChatActivity activity, String[] permissions, String result, String message) {
        // Mirrors the dialog lambda in onRequestPermissionsResult. An empty result opens the
        // settings page for the given permissions, and any result clears activity.dialog.
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(activity, permissions);
        }
        activity.dialog = null;
    }


    // 请求权限
    public void requestPermission(String[] permissions) {
        XXPermissions.with(this)
                .permission(permissions)
                .request(new ChatPermissionCallback(this));
    }

    public void onPermissionOpenAll() {

    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                List<String> deniedPermissions = new ArrayList<>();
                for (String permission : permissions) {
                    // On API 29 (Q) and above, READ_PHONE_STATE is left out of the denied list.
                    // Its denial alone therefore does not block onPermissionOpenAll.
                    if (permission.equals("android.permission.READ_PHONE_STATE") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        continue;
                    }
                    if (PermissionChecker.checkSelfPermission(this, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    onPermissionOpenAll();
                } else {
                    // 手动设置权限跳转，单独处理
                    String permission = "部分";
                    for (String denied : deniedPermissions) {
                        if (denied.contains("LOCATION")) {
                            permission = "定位";
                            break;
                        }
                    }

                    if (dialog == null) {
                        dialog = XDialogUtils.showPermissionsErrorDialog(this, permission, (result, message) -> {
                            if (TextUtils.isEmpty(result)) {
                                // Opens settings for the whole permissions array from this result,
                                // granted entries included, not only for deniedPermissions.
                                XXPermissions.startPermissionActivity(this, permissions);
                            }
                            dialog = null;
                        });
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
