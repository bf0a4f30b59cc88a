/*
 * Static helpers that read single float components from a Color, and look up or remove
 * notification channels by fixed identifiers. These platform calls need API level 26 or later.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class NotificationUtils {
    /**
     * Components are read by position. In an RGB color space, 0 is red, 1 green, 2 blue and 3
     * alpha.
     */
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    /**
     * This id differs from the one in getPersistentChannel, so the persistent channel is left in
     * place.
     */
    public static void deleteTransientChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("CIM_PUSH_TRANSIENT_NTC_ID");
    }

    /**
     * NotificationManager returns null when no channel with this id exists.
     */
    public static NotificationChannel getPersistentChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("CIM_PUSH_PERSIST_NTC_ID");
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }
}
