package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsUtils {
    /**
     * WindowInsetsController exists only from API 30, so callers must check the SDK level first.
     */
    public static void setBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2: system bars reappear transiently on swipe
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
