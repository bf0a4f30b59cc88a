/*
 * Static single-call wrappers over platform APIs: posting a notification on behalf of another
 * package with no tag, and setting the system-gesture insets or the display cutout on a
 * WindowInsets.Builder.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class WindowCompatUtils {
    public static void notifyAsPackage(NotificationManager manager,
                                       String callingPackage, int id, Notification notification) {
        // With a null tag, the notification is identified by its id alone.
        manager.notifyAsPackage(callingPackage, null, id, notification);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }
}
