/*
 * Treats the app's inability to install packages as "pure mode". On Android 8.0 and above it reads
 * canRequestPackageInstalls; below that it reads the INSTALL_NON_MARKET_APPS secure setting.
 * requestInstallPermission sends the user to settings, and handleActivityResult, fed from the
 * host's onActivityResult, rechecks afterwards.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PureModeChecker {
    private Context context;
    /**
     * The same code marks the settings launch and is matched on return in handleActivityResult.
     */
    private static final int REQUEST_INSTALL_PACKAGES = 1234;

    public PureModeChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true only for this request code when installing is now allowed; resultCode is not
     * consulted.
     */
    public boolean handleActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_INSTALL_PACKAGES) {
            // 获取设置页面返回结果后，检查纯净模式是否开启
            if (!isPureModeEnabled()){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否开启了纯净模式
     */
    public boolean isPureModeEnabled() {
        // 判断安卓版本，并进行相应的检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 及以上版本
            PackageManager packageManager = context.getPackageManager();
            // 检查是否可以请求安装包权限
            return !packageManager.canRequestPackageInstalls();
        } else {
            // Android 8.0 以下版本
            int installNonMarketApps = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
            // A missing setting defaults to 0 and counts as pure mode; only the value 1 counts as
            // allowed.
            return installNonMarketApps != 1;
        }
    }

    /**
     * 请求安装权限
     * @param activity
     */
    public void requestInstallPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                // 如果未允许安装权限，则跳转到设置页面
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_INSTALL_PACKAGES);
            }
        } else {
            // Below 8.0 it opens the general security settings without a request code, so
            // handleActivityResult never sees that return.
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
    }

}
