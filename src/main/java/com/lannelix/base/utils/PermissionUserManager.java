/*
 * Shows the user why permissions are needed and then asks for them. requestPermissions checks each
 * given permission against the held context and collects one line of text per missing permission
 * from getPermissionMessage. It shows that text in a dialog pinned to the top of the screen and,
 * only when the context is an Activity, asks the system with request code 100. Android reports the
 * grant result to that Activity's onRequestPermissionsResult under the same code. The last dialog
 * is kept in a field, so a new request replaces it and dismissDialog can close it.
 */
package com.lannelix.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannelix.base.R;

import java.util.List;

public class PermissionUserManager {
    // 接口：权限授权结果监听
    public interface PermissionCallback {
        void onAllPermissionsGranted();  // 所有权限已被授权
        void onAllPermissionsDenied();
    }
    private List<String> permissions;
    /**
     * Holds either an Activity or a plain Context. Only an Activity lets requestPermissions ask
     * the system; any other Context just shows the dialog when it can host a window.
     */
    private Context activity;
    /**
     * The two-argument constructors set a fixed default phrase. It is spliced into the location,
     * camera, audio and CALL_PHONE messages.
     */
    private String featureName ;   //权限用说名文字
    /**
     * Only the most recent dialog is kept here.
     */
    private Dialog permissionDialog;

    /**
     * Java picks the Activity or Context overload from the argument's compile-time type. Both
     * store the same field, so the runtime instanceof check in requestPermissions is what decides
     * behaviour.
     */
    public PermissionUserManager(Activity activity, List<String> permissions)
    {
        this.activity=activity;
        this.permissions=permissions;
        this.featureName ="表单中所填写";
    }

    public PermissionUserManager(Context activity, List<String> permissions)
    {
        this.activity=activity;
        this.permissions=permissions;
        this.featureName ="表单中所填写";
    }

    public PermissionUserManager(Activity activity, List<String> permissions,String featureName)
    {
        this.activity=activity;
        this.permissions=permissions;
        this.featureName =featureName;
    }

    public PermissionUserManager(Context activity, List<String> permissions,String featureName)
    {
        this.activity=activity;
        this.permissions=permissions;
        this.featureName =featureName;
    }

    // 显示权限错误对话框
    private void showPermissionsErrorDialog(String permissionMessage) {
        // The open dialog is closed before the field is replaced, so repeated requests do not
        // stack dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView. Swapping these
        // two lines throws at runtime.
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permissions_error);  // 权限错误对话框布局
        permissionDialog.setCancelable(true);

        // 自定义对话框的外观
        Window window = permissionDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;  // 设置居上
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        // 设置权限的具体信息
        TextView middleMessage = permissionDialog.findViewById(R.id.message);
        // The layout must contain a TextView with id message, otherwise findViewById returns null
        // and this call throws.
        middleMessage.setText(permissionMessage);

        // 显示对话框
        try {
            // BadTokenException comes from a context without a valid window token, such as a
            // finished Activity or a non-Activity Context. Catching it lets requestPermissions go
            // on to ask the system.
            permissionDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    // 关闭权限对话框
    public void dismissDialog() {
        // Every exception is caught because dismissing a dialog whose window is already gone can
        // throw.
        try {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据权限获取对应的提示信息
    public String getPermissionMessage(String permission) {
        // A switch on a null String throws NullPointerException. An unlisted permission gives an
        // empty string, which requestPermissions still follows with a newline.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位权限：用于" + featureName + "相关的精确位置信息。";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位权限：用于" + featureName + "相关的大致位置信息。";
            case Manifest.permission.CAMERA:
                return "相机权限：用于" + featureName + "相关的拍摄。";
            case Manifest.permission.RECORD_AUDIO:
                return "录音权限：用于录制与" + featureName + "相关的视频音频。";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // The storage and phone-state texts ignore featureName.
                return "外部存储权限：用于存储拍摄图片。";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "外部存储读取权限：用于读取拍摄以及选择相册中图片。";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话状态权限：用于个性化推荐平安关爱服务，落实平安关爱政策。";
            case Manifest.permission.RECEIVE_SMS:
                return "短信接收权限：用于个性化推荐平安关爱服务，落实平安关爱政策。";
            case Manifest.permission.READ_SMS:
                return "短信权限：用于个性化推荐平安关爱服务，落实平安关爱政策。";
            case Manifest.permission.READ_CALL_LOG:
                return "通话记录权限：用于个性化推荐平安关爱服务，落实平安关爱政策。";
            case Manifest.permission.CALL_PHONE:
                return "电话状态权限：用于" + featureName + "辅助平安关爱服务以及落实平安关爱政策。";
            default:
                return "";  // 没有对应权限时返回空
        }
    }
    // 发起权限请求方法
    public void requestPermissions(String[] permissions) {
        // With CAMERA and RECORD_AUDIO both missing, the built text is the camera line, a newline,
        // the audio line and a trailing newline.
        StringBuilder permissionMessageBuilder = new StringBuilder();  // 用来拼接权限提示
        boolean missingPermission = false;  // 标志是否有缺失权限
        // 检查哪个权限缺失
        for (String permission : permissions) {
            // checkSelfPermission accepts any Context, so this check runs even when no system
            // request can follow.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                String message = getPermissionMessage(permission);
                permissionMessageBuilder.append(message).append("\n");  // 拼接权限提示并换行
                missingPermission = true;
            }
        }
        // When every permission is already granted, no dialog is shown and nothing is requested.
        if (missingPermission) {
            // 如果有缺失的权限，显示对话框并提示
            String permissionMessage = permissionMessageBuilder.toString();
            showPermissionsErrorDialog(permissionMessage);
            // 如果是Activity，请求权限
            if (activity instanceof Activity) {
                // The whole array is passed, granted entries included. The explanation dialog
                // stays under the system prompt until dismissDialog is called.
                ActivityCompat.requestPermissions((Activity) activity, permissions, 100);  // 100是请求码
            }
        }
    }
}
