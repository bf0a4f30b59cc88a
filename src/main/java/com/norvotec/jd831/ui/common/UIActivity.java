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

/**
 * Base activity. It adds itself to the app-wide activity list in onCreate and removes itself in
 * onDestroy, and it locks portrait orientation.
 */
public abstract class UIActivity extends AppCompatActivity {
    /**
     * Used only for the fallback system request. onRequestPermissionsResult ignores results with
     * any other code.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;
    private long mLastClickTime;

    public void onDenied(List<String> lackPermission) {
    }

    public void onGrantedAll() {
    }

    public static void goToAppSettings(UIActivity activity, DialogInterface tDialog, int i) {
        activity.openAppSettings(tDialog, i);
    }

    private final void openAppSettings(DialogInterface tDialog, int i) {
        tDialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), (String) null));
        startActivity(intent);
    }

    /**
     * Non-cancelable dialog. When z is true, "取消" also finishes the activity. Any exception while
     * building or showing the dialog is swallowed, and then no dialog appears.
     */
    public void go2setting(String str, final boolean z) {
        try {
            new AlertDialog.Builder(this).setTitle("提示").setMessage(str).setCancelable(false).setPositiveButton("设置", this::openAppSettings).setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                if (z) {
                    UIActivity.this.finish();
                }
            }).create().show();
        } catch (Exception unused) {
        }
    }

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
        // The event is passed on only when isFastDoubleClick reports a gap over 500 ms. Otherwise
        // it is consumed here.
        if (isFastDoubleClick()) {
            return super.onTouchEvent(motionEvent);
        }
        return true;
    }

    /**
     * Builds a numbered list of missing groups, counting only the groups present. E.g. camera plus
     * audio gives "1.相机权限（摄像头）;\n2.录音权限（麦克风）;\n". Gives an empty string when nothing matches.
     * Location or storage each count once, even if both of their permissions are listed.
     */
    public String getPermissionToast(List<String> list) {
        StringBuilder sb = new StringBuilder();
        int i;
        if (list.contains(Permission.ACCESS_COARSE_LOCATION) || list.contains(Permission.ACCESS_FINE_LOCATION)) {
            int i2 = 0 + 1;
            sb.append(i2).append(".获取位置信息;\n");
            i = i2;
        } else {
            i = 0;
        }
        if (list.contains(Permission.READ_EXTERNAL_STORAGE) || list.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
            int i3 = i + 1;
            sb.append(i3).append(".文件读写;\n");
            i = i3;
        }
        if (list.contains(Permission.CAMERA)) {
            int i4 = i + 1;
            sb.append(i4).append(".相机权限（摄像头）;\n");
            i = i4;
        }
        if (list.contains(Permission.RECORD_AUDIO)) {
            int i5 = i + 1;
            sb.append(i5).append(".录音权限（麦克风）;\n");
        }
        return sb.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        XBaseApp.getActivities().add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XBaseApp.getActivities().remove(this);
    }

    public void requestPermission(String[] strArr) {
        XXPermissions.with(this).permission(strArr).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> list, boolean z) {
                // z is true when every requested permission was granted.
                if (z) {
                    UIActivity.this.onGrantedAll();
                    return;
                }
                // On a partial grant, every requested entry is checked again, and any still not
                // granted are asked of the system. The answer arrives in
                // onRequestPermissionsResult.
                List<String> arrayList = new ArrayList<>();
                for (String str : strArr) {
                    if (PermissionChecker.checkSelfPermission(UIActivity.this, str) != 0) {
                        arrayList.add(str);
                    }
                }
                int size = arrayList.size();
                if (size > 0) {
                    ActivityCompat.requestPermissions(UIActivity.this, (String[]) arrayList.toArray(new String[size]), UIActivity.this.PERMISSION_REQUEST_CODE);
                }
            }

            @Override
            public void onDenied(List<String> list, boolean z) {
                // z is true when the user chose not to be asked again. Only the system permission
                // page can change that.
                if (z) {
                    XXPermissions.startPermissionActivity(UIActivity.this, list);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(i, strArr, grantResults);
        if (i != this.PERMISSION_REQUEST_CODE) {
            return;
        }
        List arrayList = new ArrayList();
        for (String str : strArr) {
            // On Android 10 and above, READ_PHONE_STATE is never counted as missing.
            if (!str.equals(Permission.READ_PHONE_STATE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionChecker.checkSelfPermission(this, str) != 0) {
                    arrayList.add(str);
                }
            }
        }
        // Both hooks do nothing unless a subclass overrides them.
        if (arrayList.isEmpty()) {
            onGrantedAll();
        } else {
            onDenied(arrayList);
        }

    }
}
