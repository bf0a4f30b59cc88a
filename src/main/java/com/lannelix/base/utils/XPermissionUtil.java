/*
 * Helpers for checking and requesting runtime permissions and for showing permission prompts.
 * initPermission asks the Activity for the missing permissions. isPermission shows a top dialog
 * listing the missing ones and then offers a shortcut to the app's settings page. One top dialog
 * is kept at a time in permissionDialog. isAllowedToCheckPermission limits how often prompts
 * happen by storing a timestamp in XShareCacheUtils.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lannelix.base.R;

import java.util.Arrays;

/**
 * 权限请求封装类
 */
public class XPermissionUtil {

    /**
     * A newly shown dialog replaces any earlier one, and its dismiss listener clears this field.
     */
    public static Dialog permissionDialog;

    /**
     * 检查权限状态，始终返回 false
     */
    public static boolean checkPermissionForever(Activity activity, String permission) {
        //获取权限状态
        int permissionValue = ContextCompat.checkSelfPermission(activity,
                permission);
        if (!(permissionValue == PackageManager.PERMISSION_GRANTED)) {
            // 是否应该显示权限请求对话框 用于判断权限之前是否被拒绝过
            activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }


    /**
     * 判断权限集合中是否缺少权限
     */
    public static boolean lacksPermission(Context context, String[] permissions) {

        // Returns true at the first permission that is not granted. An empty array gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    /**
     * The first call stores the current time and returns false. Later calls return true only once
     * more than two days have passed, and then store the new time. For example, a call 49 hours
     * after the stored time returns true and resets the clock. Any exception gives false.
     */
    public static boolean isAllowedToCheckPermission() {
        try {

            long currentTimeMillis = System.currentTimeMillis();
            long oldTimeMillis = XShareCacheUtils.getInstance().getLong("FIRST_PERMISSION_REQUEST_TIME", 0);
            if (oldTimeMillis == 0) {
                XShareCacheUtils.getInstance().put("FIRST_PERMISSION_REQUEST_TIME", currentTimeMillis);
                return false;
            }

            // 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which still fits in an int.
            boolean move2days = (currentTimeMillis - oldTimeMillis) > 1000 * 60 * 60 * 24 * 2;
            if (move2days) {
                XShareCacheUtils.getInstance().put("FIRST_PERMISSION_REQUEST_TIME", currentTimeMillis);
            }

            return move2days;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * @param context 上下文
     * @return 定位服务开启状态
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过网络定位信息来获取当前位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * @param context the context
     * @return state
     */
    public static final boolean initPermission(Context context, @NonNull String[] PERMISSIONS_STORAGE) {
        // Returns true only if every permission is granted. Otherwise an Activity context asks for
        // all of them with request code 60, and the answer arrives in that Activity's permission
        // result callback.
        boolean initPermission = true;
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            String item = PERMISSIONS_STORAGE[i];
            if (context.checkSelfPermission(item) != PackageManager.PERMISSION_GRANTED) {
                initPermission = false;
                break;
            }

        }
        if (!initPermission)
            if (context instanceof Activity) {
                //回调接口自动请求权限
                ((Activity) context).requestPermissions(PERMISSIONS_STORAGE, 60);
            }
        return initPermission;
    }


    /**
     * @param context the context
     * @return state
     */
    public static final boolean isPermission(Context context, @NonNull String[] PERMISSIONS_STORAGE, @NonNull String permissionName) {

        //提示指定的权限
        showPermissionsErrorDialog(context, PERMISSIONS_STORAGE);

        // The top error dialog above is shown first. This loop then decides whether the settings
        // prompt is also shown, so both can be visible together.
        boolean initPermission = true;
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            String item = PERMISSIONS_STORAGE[i];
            if (context.checkSelfPermission(item) != PackageManager.PERMISSION_GRANTED) {
                initPermission = false;
                break;
            }

        }


        if (!initPermission) {
            // The positive button opens this app's settings page, and the negative button only
            // closes the prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("缺少" + permissionName);
            builder.setMessage("是否去授予" + permissionName);
            builder.setPositiveButton("去设置", (dialog, which) -> {
                //处理权限申请
                XPermissionUtil.openAppSettings(context, dialog, which);
            });
            builder.setNegativeButton("取消", (dialog, which) -> XPermissionUtil.dismissPrompt(dialog, which));
            builder.show();
        }


        return initPermission;
    }


    /**
     * 启动应用的设置
     */
    public static void openAppSettings(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI makes the settings screen open the details page for this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void dismissPrompt(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * 通过系统设置小部件切换GPS
     */
    public static final void openGPS(Context context) {
        // Sends the intent as a broadcast through a PendingIntent. A CanceledException is only
        // logged.
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示获取权限错误提示
     */
    private static void showPermissionsErrorDialog(Context context, String[] permission) {
        // Adds one message line for each permission that is not granted. A null array, an empty
        // array or all granted means no dialog is shown.
        StringBuilder builder = new StringBuilder();
        if (permission == null || permission.length == 0) {
            return;
        }
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                PermissionUserManager manager = new PermissionUserManager(context, Arrays.asList(permission));
                String permissionMessage = manager.getPermissionMessage(permission[i]);
                builder.append(permissionMessage);
                builder.append("\n");
            }
        }
        if (builder.length() == 0) {
            return;
        }
        String message = builder.toString();
        // Closes an earlier dialog that is still showing, so only the new one is visible.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new Dialog(context);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permissions_error);
        permissionDialog.setCancelable(true);
        // Clears the field only if it still points to this dialog, so closing an old dialog does
        // not clear a newer one.
        permissionDialog.setOnDismissListener(d -> {
            if (permissionDialog == d) {
                permissionDialog = null;
            }
        });
        Window window = permissionDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Places the dialog at the top of the screen, full width and as tall as its content.
            layoutParams.gravity = Gravity.TOP;
            layoutParams.width = (int) (WindowManager.LayoutParams.MATCH_PARENT);
            layoutParams.height = (int) (WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(layoutParams);
        }
        TextView tvTitle = permissionDialog.findViewById(R.id.message);
        tvTitle.setText(message);

        permissionDialog.show();
    }

    public static void dismissDialog() {
        // Exceptions from dismiss are logged instead of thrown. The static field is cleared
        // afterwards.
        try {
            // Closes the dialog only while it is showing. The field is cleared in every case.
            if (null != permissionDialog && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        permissionDialog = null;

    }


}
