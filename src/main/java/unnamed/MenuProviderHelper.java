/*
 * Static hooks that take a MenuProvider and a menu. Both bodies are empty, so calling either one
 * has no effect.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {
    public static void attachMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void detachMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
