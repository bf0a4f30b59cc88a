package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.lannelix.base.utils.XDialogUtils;

import unnamed.PushResultCallbacks;

/**
 * Asks the user to switch notifications on when they are off for this app, so that messages can
 * be shown in the status bar.
 */
public class CheckNotifyPermissionUtils {

    /**
     * Shows the notification-permission dialog when notifications are off. Its answer comes back
     * through PushResultCallbacks to onNotifyPermissionResult.
     */
    public static void checkNotifyPermission(Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        Dialog dialog = XDialogUtils.showNotifyPermissionsErrorDialog(activity, new PushResultCallbacks(activity));
        dialog.show();
    }

    /**
     * The dialog reports ("1","1") for its settings button and ("","") for cancel. The settings
     * button opens this app's notification settings.
     */
    public static void onNotifyPermissionResult(Context context, String first, String second) {
        if (!"1".equals(first)) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
