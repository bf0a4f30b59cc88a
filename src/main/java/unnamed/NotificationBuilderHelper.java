/*
 * Static wrappers that each forward one argument to a notification action builder or a
 * notification builder and return nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

public final class NotificationBuilderHelper {
    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
