/*
 * Receives the XXPermissions outcome for a XBaseChatActivity host. A full grant calls the host's
 * onPermissionOpenAll. A partial grant asks the platform again for the permissions still missing,
 * with request code 2097; that value equals the host's PERMISSION_REQUEST_CODE, so the answer
 * comes back to the host's onRequestPermissionsResult. A permanent denial opens at most one
 * permissions dialog, held in the host's dialog field, and any other denial shows a toast.
 */
package com.lannelix.base.base;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XToastUtil;

import java.util.ArrayList;
import java.util.List;

    class ChatPermissionCallback implements OnPermissionCallback {

        final XBaseChatActivity host;


        public ChatPermissionCallback(XBaseChatActivity activity) {
            this.host = activity;
        }

        @Override
        public void onGranted(List<String> list, boolean allGranted) {
            if (allGranted) {
                this.host.onPermissionOpenAll();
                return;
            }
            // Each listed permission is checked again instead of trusting the list. If all of them
            // turn out granted, nothing is requested and onPermissionOpenAll is not called.
            List missing = new ArrayList();
            for (String permission : list) {
                // Every result other than PERMISSION_GRANTED is collected again.
                if (PermissionChecker.checkSelfPermission(this.host, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            int size = missing.size();
            if (size > 0) {
                ActivityCompat.requestPermissions(this.host, (String[]) missing.toArray(new String[size]), 2097);
            }
        }

        @Override
        public void onDenied(List<String> list, boolean doNotAskAgain) {
            if (doNotAskAgain) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    // The label gets one word per substring match, in list order, with no
                    // de-duplication. For example, ACCESS_COARSE_LOCATION plus
                    // ACCESS_FINE_LOCATION gives 定位定位, and CAMERA alone gives 相机.
                    if (list.get(i).contains("LOCATION")) {
                        stringBuffer.append("定位");
                    }
                    if (list.get(i).contains("READ_PHONE_STATE")) {
                        stringBuffer.append("手机状态");
                    }
                    if (list.get(i).contains("RECORD_AUDIO")) {
                        stringBuffer.append("录音");
                    }
                    if (list.get(i).contains("WRITE_EXTERNAL_STORAGE") || list.get(i).contains("READ_EXTERNAL_STORAGE")) {
                        stringBuffer.append("存储");
                    }
                    if (list.get(i).contains("CAMERA")) {
                        stringBuffer.append("相机");
                    }
                }
                // A null host.dialog means no permissions dialog is open. An empty label, where
                // none of the five groups matched, shows nothing.
                if (this.host.dialog == null && stringBuffer.length() > 0) {
                    String permissionText;
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        permissionText = "";
                    } else {
                        permissionText = stringBuffer.toString();
                    }
                    // An empty result opens the settings page for the denied list. Any result
                    // clears host.dialog, so a later denial can show the dialog again.
                    Dialog showPermissionsErrorDialog = XDialogUtils.showPermissionsErrorDialog(this.host, permissionText, (result, message) -> {
                        if (TextUtils.isEmpty(result)) {
                            XXPermissions.startPermissionActivity(this.host, list);
                        }
                        this.host.dialog = null;
                    });
                    this.host.dialog = showPermissionsErrorDialog;
                    showPermissionsErrorDialog.show();
                    return;
                }
                return;
            }
            XToastUtil.showToast(this.host, "获取应用权限失败");
        }
    }
