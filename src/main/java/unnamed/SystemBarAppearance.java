/*
 * Turns the light-appearance bit of the status bar or navigation bar on or off through
 * WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarAppearance {
    public static void setStatusBarLight(WindowInsetsController controller) {
        // The second argument is the mask, so only bit 8 changes; passing 8 as the value sets it.
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearStatusBarLight(WindowInsetsController controller) {
        // A value of 0 under mask 8 clears only that bit and leaves the other appearance bits as
        // they were.
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setNavigationBarLight(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearNavigationBarLight(WindowInsetsController controller) {
        // Same pattern on bit 16: value 0 under mask 16 clears it, and value 16 sets it.
        controller.setSystemBarsAppearance(0, 16);
    }
}
