/*
 * Static one-line wrappers that let callers reach the LocaleList, PointerIcon, CompletionStage and
 * drag-permission APIs through one class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.util.Locale;
import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public final class ApiCompatHelper {
    /**
     * The argument order is reversed because the LocaleList is the receiver. A null localeList
     * throws, while a null other simply compares unequal.
     */
    public static boolean localeListEquals(Object other, LocaleList localeList) {
        return localeList.equals(other);
    }

    public static Locale getPrimaryLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * Passes a fixed pointer type constant together with the supplied context.
     */
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static void whenComplete(CompletionStage completionStage, BiConsumer biConsumer) {
        completionStage.whenComplete(biConsumer);
    }

    public static void requestDragPermission(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }
}
