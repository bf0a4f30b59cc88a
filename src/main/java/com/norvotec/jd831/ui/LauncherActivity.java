/*
 * Launch screen that turns watermarks off and then routes to the next screen from cached state. On
 * a repeat start with the "isYs" flag true, it starts the dynamic map key setup. With a cached
 * auto_token it opens MainActivity, passing a "from" extra mapped from the cached SF_LX value.
 * Without a token it opens LoginActivity or ChangeWorkActivity depending on the cached baseApi.
 * Otherwise it shows the privacy agreement dialog, and when that closes it runs the map setup and
 * makes the same login-or-change-work choice. Every path finishes this activity so it does not
 * stay on the back stack.
 */
package com.norvotec.jd831.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lannelix.base.utils.WatermarkUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.works.ChangeWorkActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.VideoWatermarkManager;

import unnamed.StringHelpers;

/**
 * 欢迎页
 */
public class LauncherActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //关闭水印功能
        WatermarkUtils.setWatermarkEnabled(false);
        // Both image and video watermarks are disabled before any routing happens.
        VideoWatermarkManager.getInstance().setWatermarkEnabled(false);

        //判断是不是第一次启动app
        boolean isFirstStart = XAppUtil.isFirstStart(this, getPackageName());
        //如果不是 并且用户已经同意了隐私协议
        if (!isFirstStart && XShareCacheUtils.getInstance().getBoolean("isYs", false)) {
            //动态初始化高德地图
            AmapKeyManager.initializeWithDynamicKey(this);
            // A non-empty cached auto_token skips login and goes directly to MainActivity.
            if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
                String sf_lx = XShareCacheUtils.getInstance().getString("SF_LX");
                if (!TextUtils.isEmpty(sf_lx)) {
                    // Six SF_LX values share one route: HAVE_CIM is cached as "1" and from="yzd"
                    // is passed, e.g. "yzdqycgy" leads to MainActivity with from=yzd.
                    if (sf_lx.equals("yzdqyxxy") || sf_lx.equals("yzdqycgy") || TextUtils.equals(sf_lx, "yzdqygzry") || TextUtils.equals(sf_lx, "yzdsysglry") || TextUtils.equals(sf_lx, "yzdhxpysry") || TextUtils.equals(sf_lx, "ywwczlgzry")) {
                        //有证单
                        XShareCacheUtils.getInstance().putString("HAVE_CIM", "1");
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "yzd");
                        finish();
                    } else if (sf_lx.equals("wsjcjg")) {
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "wsjcjg");
                        finish();
                    } else if (sf_lx.equals("wsjg")) {
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "ws");
                        finish();
                    } else if (sf_lx.equals("xtgly")) {
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "kf");
                        finish();
                    } else if (sf_lx.equals("jdcydw-gajgbm")) {
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class, "from", "jgbm");
                        finish();
                    } else {
                        // An unrecognised SF_LX opens MainActivity with no "from" extra, the same
                        // as the empty case below.
                        XIntentUtil.redirectToNextActivity(this, MainActivity.class);
                        finish();
                    }
                } else {
                    XIntentUtil.redirectToNextActivity(this, MainActivity.class);
                    finish();
                }
            } else {
                // With a cached baseApi the user goes to LoginActivity, otherwise to
                // ChangeWorkActivity to pick one first.
                if (!StringHelpers.isCacheEmpty("baseApi")) {
                    XIntentUtil.redirectToNextActivity(this, LoginActivity.class);
                    finish();
                } else {
                    XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class);
                    finish();
                }
            }
        } else {
            //隐私协议
            DialogUtils.showYinSiXieYi(LauncherActivity.this, (from, result) -> {
                //关闭隐私协议dialog后
                //动态初始化高德地图
                AmapKeyManager.initializeWithDynamicKey(LauncherActivity.this);
                // The callback ignores its from and result arguments; here baseApi is tested
                // through getString with TextUtils rather than StringHelpers.isCacheEmpty.
                if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("baseApi"))) {
                    XIntentUtil.redirectToNextActivity(this, LoginActivity.class);
                } else {
                    XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class);
                }
                // One finish call covers both redirects in this branch.
                finish();
            });
        }
    }
}
