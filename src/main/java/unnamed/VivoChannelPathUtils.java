/*
 * Three unrelated static helpers: a notification-channel lookup by a fixed id, and two Paths.get
 * wrappers that build relative paths.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class VivoChannelPathUtils {
    public static NotificationChannel getVivoPushChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("vivo_push_channel");
    }

    public static Path relativePath(String[] parts) {
        return Paths.get("", parts);
    }

    /**
     * Puts ".." before the parts, e.g. {"a", "b"} gives ../a/b where / is the separator.
     */
    public static Path parentPath(String[] parts) {
        return Paths.get("..", parts);
    }
}
