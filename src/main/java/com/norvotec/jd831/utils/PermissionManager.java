/*
 * Checks and requests groups of Android permissions (camera and storage, location, and camera,
 * storage and audio) and reports the outcome through a PermissionCallback. Each checkAndRequest
 * method first stores the callback in a shared field, then runs a check. If every permission is
 * already granted, onPermissionGranted fires at once; otherwise XXPermissions makes the request,
 * and its result is routed through handleRequestResult to whatever callback is stored at that
 * moment. The check itself first looks for permanently denied permissions when the context is an
 * Activity, and for the first one found it shows an error dialog. Tapping through that dialog can
 * open the system permission settings page.
 */
package com.norvotec.jd831.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;

import java.util.List;

/**
 * 权限管理类，用于处理应用所需的各种权限
 * 例如：定位权限、相机存储权限等
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";
    private final Context context;
    /**
     * Shared by every request. A later checkAndRequest or setPermissionCallback call replaces it,
     * so a pending request's result goes to the newest callback.
     */
    private PermissionCallback callback;

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * 权限全部授予时的回调
         */
        void onPermissionGranted();

        /**
         * 权限未全部授予时的回调
         * @param deniedPermissions 回调返回的权限列表
         */
        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * 构造函数
     * @param context 上下文对象，通常是Activity
     */
    public PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * 检查权限请求是否允许执行
     * @return true表示可以检查权限，false表示当前环境不允许
     */
    public boolean canCheckPermissions() {
        return XPermissionUtil.isAllowedToCheckPermission();
    }


    /**
     * 检查并请求相机和存储权限
     * @param callback 权限回调
     */
    public void checkAndRequestCameraPermission(PermissionCallback callback) {
        // Stored before the check because the request result arrives asynchronously and is read
        // from this field.
        this.callback = callback;

        // The check itself may already show a dialog before this branch runs.
        if (!checkCameraAndStoragePermissions()) {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // Called even when the check stopped at a permanently denied permission, so a dialog
            // and a request can both follow one call.
            requestPermissions(permissions);
        } else if (callback != null) {
            // With a null callback, a granted result is silently dropped.
            callback.onPermissionGranted();
        }
    }

    /**
     * 检查并请求定位权限
     * @param callback 权限回调
     */
    public void checkAndRequestLocationPermission(PermissionCallback callback) {
        this.callback = callback;

        // Same flow as the camera method, but for fine and coarse location.
        if (!checkLocationPermissions()) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            requestPermissions(permissions);
        } else if (callback != null) {
            callback.onPermissionGranted();
        }
    }

    /**
     * 检查并请求视频所需权限
     * @param callback 权限回调
     */
    public void checkAndRequestVideoPermission(PermissionCallback callback) {
        this.callback = callback;

        // Same flow again, but the check and the request both include RECORD_AUDIO.
        if (!checkCameraStorageAndAudioPermissions()) {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermissions(permissions);
        } else if (callback != null) {
            callback.onPermissionGranted();
        }
    }

    /**
     * 检查相机、存储权限是否已授予
     * @return boolean 是否已授予所有必要权限
     */
    public boolean checkCameraAndStoragePermissions() {
        // Public, but it can show the permanent-denial dialog as a side effect, not only return a
        // result.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        return checkPermissions(permissions);
    }

    /**
     * 检查相机、存储和音频权限是否已授予
     * @return boolean 是否已授予所有必要权限
     */
    public boolean checkCameraStorageAndAudioPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        return checkPermissions(permissions);
    }

    /**
     * 检查定位权限是否已授予
     * @return boolean 是否已授予所有必要权限
     */
    public boolean checkLocationPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        return checkPermissions(permissions);
    }

    /**
     * 检查指定的权限是否全部已授予
     * @param permissions 需要检查的权限数组
     * @return boolean 是否已授予所有权限
     */
    private boolean checkPermissions(String[] permissions) {
        // 检查永久拒绝的权限
        if (context instanceof Activity) {
            // The permanent-denial scan runs only for an Activity context, because the helper
            // needs an Activity.
            for (String permission : permissions) {
                if (XPermissionUtil.checkPermissionForever((Activity) context, permission)) {
                    showPermissionErrorDialog(getPermissionDisplayName(permission));
                    // Stops at the first permanently denied permission, so at most one dialog
                    // appears and later permissions go unchecked.
                    return false;
                }
            }
        }

        // 检查未授予的权限
        for (String permission : permissions) {
            // A missing permission is only reported here; the checkAndRequest methods make the
            // request.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // A single missing permission is enough to make the whole group count as not
                // granted.
                return false;
            }
        }

        return true;
    }

    /**
     * 获取权限的显示名称
     * @param permission 权限常量
     * @return String 权限的中文名称
     */
    private String getPermissionDisplayName(String permission) {
        // Several permissions map to one label, so both location permissions show as "定位" and both
        // storage permissions show as "文件存储"; unknown ones fall back to "应用".
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "定位";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "录音";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "文件存储";
            default:
                return "应用";
        }
    }

    /**
     * 处理权限请求结果
     * @param deniedList 回调返回的权限列表
     * @param allGranted 是否全部授予
     */
    private void handleRequestResult(List<String> deniedList, boolean allGranted) {
        if (allGranted) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        } else {
            // A null denied list becomes an empty array, so onPermissionDenied never receives
            // null.
            String[] permissions = deniedList != null ?
                    deniedList.toArray(new String[0]) :
                    new String[0];

            if (callback != null) {
                callback.onPermissionDenied(permissions);
            }
        }
    }

    /**
     * 第一个参数为空时启动权限设置页面
     */
    private void startPermissionSettings(String result, String message) {
        // Opens the settings page for camera and the two storage permissions, whatever permission
        // name the dialog showed; a non-empty result does nothing.
        if (TextUtils.isEmpty(result)) {
            XXPermissions.startPermissionActivity(context,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 请求权限
     * @param permissions 要请求的权限数组
     */
    private void requestPermissions(String[] permissions) {
        // The lambda passes XXPermissions' denied list and all-granted flag straight to
        // handleRequestResult.
        XXPermissions.with(context)
                .permission(permissions)
                .request((list, allGranted) -> handleRequestResult(list, allGranted));
    }

    /**
     * 显示权限错误提示对话框
     * @param permission 权限名称
     */
    private void showPermissionErrorDialog(String permission) {
        // The dialog's button result is routed to startPermissionSettings; show is called only if
        // the helper returns a dialog.
        Dialog dialog = XDialogUtils.showPermissionsErrorDialog(
                this.context,
                permission,
                (result, message) -> startPermissionSettings(result, message)
        );

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 设置权限回调
     * @param callback 权限回调
     */
    public void setPermissionCallback(PermissionCallback callback) {
        // Lets a caller set or clear the callback without starting a check; null silences all
        // results.
        this.callback = callback;
    }

    /**
     * Static entry point so code outside this class can feed a request result into the private
     * handler of a given manager.
     */
    public static void handlePermissionResult(PermissionManager permissionManager, List<String> deniedList, boolean allGranted) {
        permissionManager.handleRequestResult(deniedList, allGranted);
    }

    /**
     * Static entry point to the private settings launcher, with the same empty-result condition.
     */
    public static void openPermissionSettings(PermissionManager permissionManager, String result, String message) {
        permissionManager.startPermissionSettings(result, message);
    }
}
