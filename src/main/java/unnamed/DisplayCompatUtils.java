/*
 * Static helpers that each apply one platform setting: a software allocator on an ImageDecoder,
 * and the default display-cutout mode on window layout parameters.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DisplayCompatUtils {
    /**
     * Sets the software allocator, so decoded bitmaps are software bitmaps.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void resetCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }
}
