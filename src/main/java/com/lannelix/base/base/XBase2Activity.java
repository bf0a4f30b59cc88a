/*
 * Portrait base activity for view-binding screens: onCreate sets the subclass binding as content
 * with a watermark, styles the status bar, locks portrait orientation, registers in the app-wide
 * activity list, wires an optional XToolbar with a back arrow, then calls initView, getData and
 * initListener in that order. It requests no permissions and makes no location check. onDestroy
 * removes the watermark, clears shared watermark state when this is the last registered activity,
 * and unregisters.
 */
package com.lannelix.base.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.R;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.view.XToolbar;

public abstract class XBase2Activity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Public here, unlike the protected binding field of the landscape base, so code outside the
     * subclass hierarchy can read it.
     */
    public T binding;
    protected XToolbar toolbar;
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
            addWatermark();
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        XBaseApp.getActivities().add(this);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initView();
        getData();
        initListener();
    }

    @Override
    public void onDestroy() {
        // Watermark removal and the last-activity check run before super.onDestroy; the list still
        // holds this activity, so a size of 1 means it is the last one.
        WatermarkUtils.removeWatermark(this);
        if (XBaseApp.getActivities().size() <= 1) {
            WatermarkUtils.cleanup(this);
        }
        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }

    /**
     * Only delegates to WatermarkUtils; being private, subclasses cannot replace it.
     */
    private void addWatermark() {
        WatermarkUtils.showWatermarkIfNeeded(this);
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
        if (item.getItemId() == android.R.id.home) {
            // 这里与普通的返回键不同的是 这里主要重写了这个方法（点击返回箭头）
            this.finish(); // 结束界面
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
