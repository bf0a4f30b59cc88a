/*
 * Does for a XBaseFragment host what the chat activity's callback does for its activity. A full
 * grant reaches onPermissionOpenAll. A partial grant asks again for the permissions the activity
 * still lacks. A permanent denial opens a single settings dialog, tracked in the host's dialog
 * field. Every permission check, request and dialog uses host.getActivity() as its context, and an
 * ordinary denial shows nothing.
 */
package com.lannelix.base.base;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XDialogUtils;

import java.util.ArrayList;
import java.util.List;

    /**
     * Routes XXPermissions results to the host fragment. On a partial grant it re-requests through
     * the host's activity with its PERMISSION_REQUEST_CODE, so that result goes to the activity's
     * onRequestPermissionsResult, not this fragment's.
     */
    class FragmentPermissionCallback implements OnPermissionCallback {

        final XBaseFragment host;

        public FragmentPermissionCallback(XBaseFragment fragment) {
            this.host = fragment;
        }

        @Override
        public void onGranted(List<String> list, boolean allGranted) {
            list.toString();
            if (allGranted) {
                this.host.onPermissionOpenAll();
                return;
            }
            List missing = new ArrayList();
            for (String permission : list) {
                // Only permissions that are still ungranted are requested again. If the filtered
                // list is empty, nothing is asked and onPermissionOpenAll is not called on this
                // path.
                if (PermissionChecker.checkSelfPermission(this.host.getActivity(), permission) != PermissionChecker.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            int size = missing.size();
            if (size > 0) {
                ActivityCompat.requestPermissions(this.host.getActivity(), (String[]) missing.toArray(new String[size]), this.host.PERMISSION_REQUEST_CODE);
            }
        }

        @Override
        public void onDenied(List<String> list, boolean doNotAskAgain) {
            list.toString();
            if (doNotAskAgain) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    // Label words are appended per match in list order. So READ_EXTERNAL_STORAGE
                    // together with WRITE_EXTERNAL_STORAGE gives 存储存储, and a list that matches no
                    // group leaves the label empty.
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
                // Unlike the chat callback, there is no check on label length here. The dialog
                // opens even when no group matched, and is then given an empty label.
                if (this.host.dialog == null) {
                    String permissionText;
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        permissionText = "";
                    } else {
                        permissionText = stringBuffer.toString();
                    }
                    // An empty result opens the settings page for the denied list. Clearing
                    // host.dialog on any result lets the next permanent denial open a new dialog.
                    Dialog showPermissionsErrorDialog = XDialogUtils.showPermissionsErrorDialog(this.host.getActivity(), permissionText, (result, message) -> {
                        if (TextUtils.isEmpty(result)) {
                            XXPermissions.startPermissionActivity(this.host.getActivity(), list);
                        }
                        this.host.dialog = null;
                    });
                    this.host.dialog = showPermissionsErrorDialog;
                    showPermissionsErrorDialog.show();
                }
            }
        }
    }
