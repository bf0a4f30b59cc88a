/*
 * One-line static wrappers that each apply a single fixed setting through NotificationChannel,
 * Notification.Builder or VibrationEffect. These platform types exist only from API 26, so callers
 * must guard by SDK level. Channel settings take effect only if applied before the channel is
 * created with NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.os.VibrationEffect;

/**
 * 通知渠道与通知构建辅助方法
 */
public final class NotificationChannelHelper {

    //关闭指示灯
    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    //打开指示灯
    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    //华为手机适配
    public static void setHuaweiChannelId(Notification.Builder builder) {
        // Fixed channel id. On API 26 and later, a notification posted with an id whose channel
        // was never created is not shown.
        builder.setChannelId("HwPushChannelID");
    }

    //OPPO手机适配
    public static void setHeytapChannelId(Notification.Builder builder) {
        builder.setChannelId("Heytap PUSH");
    }

    /**
     * groupAlert is passed through unchecked; valid values are the Notification.GROUP_ALERT_*
     * constants.
     */
    public static void setGroupAlert(Notification.Builder builder, int groupAlert) {
        builder.setGroupAlertBehavior(groupAlert);
    }

    //创建VibrationEffect对象
    public static VibrationEffect createWaveformEffect(long[] timings) {
        // Timings alternate off and on durations in milliseconds, starting with off. Repeat index
        // 0 loops the whole pattern from its first entry until the vibration is cancelled.
        return VibrationEffect.createWaveform(timings, 0);
    }

    //关闭震动
     public static void disableVibration(NotificationChannel notificationChannel) {
       notificationChannel.enableVibration(false);
    }

    //打开震动
    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    //关闭通知声音
    public static void silenceSound(NotificationChannel notificationChannel) {
        // A null sound URI with null attributes leaves the channel with no sound.
        notificationChannel.setSound(null,null);
    }
}
