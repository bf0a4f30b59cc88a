/*
 * Exposes one static method for each newer platform call on Trace, ShortcutInfo.Builder and
 * WindowInsets.Builder. Each method passes its arguments through unchanged and returns nothing, so
 * the builder it receives is changed in place. The methods share no state and need no call order,
 * except that each async trace section begun should later be ended with the same name and cookie.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.os.Trace;
import android.view.WindowInsets;

/** Static wrappers around newer platform APIs. */
public final class ApiCompat {

    /**
     * The cookie comes first here but second in the Trace call. The name and cookie together
     * identify the section that endAsyncSection closes.
     */
    public static void beginAsyncSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder,
            Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }
}
