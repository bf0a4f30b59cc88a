/*
 * Receives the XXPermissions result for XBaseLocaActivity.requestPermission and turns it into
 * calls on the activity. On every result it dismisses the PermissionUserManager dialog, then calls
 * onPermissionOpenAll or onDeniedAll. It may also re-request permissions through ActivityCompat,
 * or show one error dialog whose result returns through PermissionResultDispatcher kind 5.
 */
package com.lannelix.base.base;

import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XToastUtil;

import java.util.ArrayList;
import java.util.List;

class XBaseLocaPermissionCallback implements OnPermissionCallback {

    /**
     * Reads and writes the activity's package-private dialog and permissionUserManager fields, so
     * this class must stay in the same package.
     */
    final com.lannelix.base.base.XBaseLocaActivity activity;

    public XBaseLocaPermissionCallback(final com.lannelix.base.base.XBaseLocaActivity activity) {
        this.activity = activity;
    }

    // 权限对话框结果回调，由PermissionResultDispatcher转发
    public static void dispatchDeniedCallback(XBaseLocaPermissionCallback callback, List<String> permissions, String text, String object) {
        callback.onDeniedDialogResult(permissions, text, object);
    }

    /**
     * Empty text opens the settings screen for the permissions; dialog is cleared either way so a
     * later denial can show again.
     */
    private void onDeniedDialogResult(List<String> permissions, String text, String object) {
        if (TextUtils.isEmpty(text)) {
            XXPermissions.startPermissionActivity(activity, permissions);
        }
        activity.dialog = null;
    }

    @Override
    public void onGranted(final List<String> permissions, final boolean all) {
        if (all) {
            activity.permissionUserManager.dismissDialog();
            activity.onPermissionOpenAll();
        } else {

            activity.permissionUserManager.dismissDialog();
            // Rechecks each permission in the list passed in and re-requests those not granted
            // with PERMISSION_REQUEST_CODE, so their results reach the activity's
            // onRequestPermissionsResult. onDeniedAll runs whether or not anything was
            // re-requested.
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                int permissionCode = PermissionChecker
                        .checkSelfPermission(activity, permission);
                if (permissionCode != PermissionChecker.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            int size = deniedPermissions.size();
            if (size > 0) {

                ActivityCompat.requestPermissions(activity,
                        deniedPermissions.toArray(new String[size]), activity.PERMISSION_REQUEST_CODE);

            }
            activity.onDeniedAll();
        }
    }

    @Override
    public void onDenied(final List<String> permissions, final boolean never) {
        // When never is true the user gets a labelled dialog; otherwise only a toast is shown.
        if (never) {
            activity.permissionUserManager.dismissDialog();
            activity.onDeniedAll();
            StringBuffer stringBuffer = new StringBuffer();
            // Each matching permission appends its label, so [ACCESS_COARSE_LOCATION,
            // ACCESS_FINE_LOCATION] gives 定位定位; permissions that match none add nothing.
            for (int i = 0; i < permissions.size(); i++) {
                if (permissions.get(i).contains("LOCATION")) {
                    stringBuffer.append("定位");
                }
                if (permissions.get(i).contains("READ_PHONE_STATE")) {
                    stringBuffer.append("手机状态");
                }
                if (permissions.get(i).contains("RECORD_AUDIO")) {
                    stringBuffer.append("录音");
                }
                if (permissions.get(i).contains("WRITE_EXTERNAL_STORAGE") || permissions.get(i).contains("READ_EXTERNAL_STORAGE")) {
                    stringBuffer.append("存储");
                }
                if (permissions.get(i).contains("CAMERA")) {
                    stringBuffer.append("相机");
                }
            }
            // No dialog is shown when one is already open or when no permission matched a label.
            if (activity.dialog == null && stringBuffer.length() > 0) {
                activity.dialog = XDialogUtils.showPermissionsErrorDialog(activity, TextUtils.isEmpty(stringBuffer.toString()) ? "" : stringBuffer.toString(), new PermissionResultDispatcher(5, this, permissions));
                activity.dialog.show();
            }

        } else {
            activity.permissionUserManager.dismissDialog();
            XToastUtil.showToast(activity, "获取应用权限失败");
        }

    }

}
