/*
 * Base activity for the app's screens. onCreate records each instance in XBaseApp's activity list
 * and locks it to portrait, and onDestroy removes it again. Touches that reach the activity less
 * than 500 ms after the last accepted one are swallowed. Permission requests go through
 * XXPermissions first. Anything still missing after a partial grant is asked again through a plain
 * system request, whose result is checked in onRequestPermissionsResult and reported to the
 * onGrantedAll or onDenied hooks that subclasses override. go2setting and getPermissionToast help
 * build the prompt that sends the user to this app's settings page.
 */
package com.norvotec.jd831.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.XBaseApp;

import java.util.ArrayList;
import java.util.List;

public abstract class UIActivity extends AppCompatActivity {
    /**
     * Tags the fallback system request so onRequestPermissionsResult handles only its own results.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;
    /**
     * Time of the last touch that was passed on to the framework, in epoch milliseconds.
     */
    private long mLastClickTime;

    /**
     * Hook that receives the permissions still not granted after the fallback request. The default
     * does nothing.
     */
    public void onDenied(List<String> lackPermission) {
    }

    /**
     * Hook called once every permission checked is granted. The default does nothing.
     */
    public void onGrantedAll() {
    }

    public static void goToAppSettings(UIActivity activity, DialogInterface tDialog, int which) {
        activity.openAppSettings(tDialog, which);
    }

    /**
     * Dismisses the dialog first, then opens this app's details page in system settings, built
     * from a package: URI with the app's package name.
     */
    private final void openAppSettings(DialogInterface tDialog, int which) {
        tDialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Non-cancelable dialog. When finishOnCancel is true, "取消" also finishes the activity. Any
     * exception while building or showing the dialog is swallowed, and then no dialog appears.
     */
    public void go2setting(String message, final boolean finishOnCancel) {
        try {
            // The positive button reuses openAppSettings through a method reference, since its
            // (dialog, which) signature matches the click listener.
            new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setCancelable(false).setPositiveButton("设置", this::openAppSettings).setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                if (finishOnCancel) {
                    UIActivity.this.finish();
                }
            }).create().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true, and records the current time, only when more than 500 ms separate it from the
     * last accepted touch. For example, with the last touch at 1000, a touch at 1400 gives 400 and
     * returns false, while one at 1600 returns true. Math.abs makes a clock set back by more than
     * 500 ms count as a gap too.
     */
    private final boolean isFastDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - this.mLastClickTime) > 500) {
            this.mLastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (isFastDoubleClick()) {
            return super.onTouchEvent(motionEvent);
        }
        // Touches inside the 500 ms window are reported as consumed, so the framework does no
        // further handling of them.
        return true;
    }

    /**
     * Builds a numbered list with one line per permission group found in the list, numbered in a
     * fixed order. A list holding only CAMERA and RECORD_AUDIO gives "1.相机…" and then "2.录音…".
     * Coarse and fine location together still count as one entry. An empty list gives "".
     */
    public String getPermissionToast(List<String> list) {
        StringBuilder sb = new StringBuilder();
        int count;
        if (list.contains(Permission.ACCESS_COARSE_LOCATION) || list.contains(Permission.ACCESS_FINE_LOCATION)) {
            int locationNumber = 0 + 1;
            sb.append(locationNumber).append(".获取位置信息;\n");
            count = locationNumber;
        } else {
            count = 0;
        }
        if (list.contains(Permission.READ_EXTERNAL_STORAGE) || list.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            int storageNumber = count + 1;
            sb.append(storageNumber).append(".文件读写;\n");
            count = storageNumber;
        }
        if (list.contains(Permission.CAMERA)) {
            int cameraNumber = count + 1;
            sb.append(cameraNumber).append(".相机权限（摄像头）;\n");
            count = cameraNumber;
        }
        if (list.contains(Permission.RECORD_AUDIO)) {
            int audioNumber = count + 1;
            sb.append(audioNumber).append(".录音权限（麦克风）;\n");
        }
        return sb.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with the removal in onDestroy, so the shared list holds only activities that have
        // not been destroyed.
        XBaseApp.getActivities().add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XBaseApp.getActivities().remove(this);
    }

    public void requestPermission(String[] permissions) {
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                // allGranted is true when every requested permission was granted.
                if (allGranted) {
                    UIActivity.this.onGrantedAll();
                    return;
                }
                // On a partial grant, every requested entry is checked again, and any still not
                // granted are asked of the system. The answer arrives in
                // onRequestPermissionsResult.
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (PermissionChecker.checkSelfPermission(UIActivity.this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                int size = missing.size();
                if (size > 0) {
                    // Uses PERMISSION_REQUEST_CODE so the system's answer is picked up by
                    // onRequestPermissionsResult below.
                    ActivityCompat.requestPermissions(UIActivity.this, missing.toArray(new String[size]), UIActivity.this.PERMISSION_REQUEST_CODE);
                }
            }

            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                // doNotAskAgain is true when the user chose not to be asked again. Only the system
                // permission page can change that.
                if (doNotAskAgain) {
                    // When doNotAskAgain is false nothing else happens here, and neither hook is
                    // called.
                    XXPermissions.startPermissionActivity(UIActivity.this, list);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super still runs for every request code. Only results tagged with this class's code are
        // evaluated.
        if (requestCode != this.PERMISSION_REQUEST_CODE) {
            return;
        }
        List missing = new ArrayList();
        for (String permission : permissions) {
            // READ_PHONE_STATE is skipped on Android 10 (Q) and later and checked on older
            // versions. Every other permission is always checked.
            if (!permission.equals(Permission.READ_PHONE_STATE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // Each permission is checked again against the current grant state instead of using
        // grantResults.
        if (missing.isEmpty()) {
            onGrantedAll();
        } else {
            onDenied(missing);
        }

    }
}
