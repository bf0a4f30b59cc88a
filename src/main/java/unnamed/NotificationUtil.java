/*
 * Two static wrappers: one returns an Optional's value, or null when it is empty, and the other
 * sets the generated-replies flag on a notification action builder.
 */
package unnamed;

import android.app.Notification;

import java.util.Optional;

public final class NotificationUtil {
   public static Object unwrapOptional(Optional optional) {
      return optional.orElse(null);
   }

   public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allow) {
      builder.setAllowGeneratedReplies(allow);
   }
}
