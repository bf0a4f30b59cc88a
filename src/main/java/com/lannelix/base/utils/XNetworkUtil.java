/*
 * Checks connectivity and shows a dialog that leads to the system settings screen. At most one
 * dialog is held at a time in the static alertDialog field. Both show paths do nothing while the
 * stored dialog is showing, and dismiss clears the field.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lannelix.base.XBaseApp;

public class XNetworkUtil {
    public static Dialog alertDialog;


    /**
     * 检测网络是否可用
     *
     * @return 返回网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports CONNECTED. A missing service, a null list or
        // an empty list gives false.
        boolean result = false;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取不到连接服务,直接返回false
        if (manager == null) {
            return result;
        }
        NetworkInfo[] infos = manager.getAllNetworkInfo();
        if (infos != null && infos.length > 0) {
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 设置网络方式
     */
    public static void setNetworkMethod(Context context) {
        setNetworkMethod(context, false);
    }

    /**
     * 设置网络方式
     */
    public static void setNetworkMethod(Context context, boolean killActivity) {
        // Returns early so that a second call does not stack another dialog while one is showing.
        if (XNetworkUtil.alertDialog != null && XNetworkUtil.alertDialog.isShowing())
            return;

        if (!isNetworkAvailable((Activity) context)) {
            // An empty msg opens the system settings. A non-empty msg finishes the Activity only
            // when killActivity is true and the context is an Activity.
            XNetworkUtil.alertDialog = XDialogUtils.showNetErrorDialog(context, (msg, extra) -> {
                        if (TextUtils.isEmpty(msg)) {
                            context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        } else {
                            if (killActivity)
                                if (context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                        }
                    }
            );
            XNetworkUtil.alertDialog.show();
        }
    }

    public static void show(final Context context) {
        if (XNetworkUtil.alertDialog != null && XNetworkUtil.alertDialog.isShowing())
            return;

        // Here every dialog result opens the settings screen, whatever msg and extra hold.
        XNetworkUtil.alertDialog = XDialogUtils.showNetErrorDialog(context, (msg, extra) -> openNetworkSettings(msg, extra));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The new LayoutParams replace the window's attributes, using the overlay window type and
        // show-when-locked behaviour.
        lp.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        XNetworkUtil.alertDialog.getWindow().setAttributes(lp);
        XNetworkUtil.alertDialog.show();
    }


    public static void onDialogResult(String msg, String extra) {
        openNetworkSettings(msg, extra);
    }

    /**
     * The field is cleared only when the dialog was showing. A stored dialog that is not showing
     * stays referenced.
     */
    public static void dismiss() {
        if (XNetworkUtil.alertDialog != null && XNetworkUtil.alertDialog.isShowing()) {
            XNetworkUtil.alertDialog.dismiss();
            XNetworkUtil.alertDialog = null;
        }
    }


    /**
     * 跳转到网络设置
     *
     * @param msg     异常信息
     */
    public static void openNetworkSettings(String msg, String extra) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // NEW_TASK is set because the Activity is started from the application context rather than
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        XBaseApp.instance().startActivity(intent);
    }

}
