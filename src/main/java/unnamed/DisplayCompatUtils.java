package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DisplayCompatUtils {
    /**
     * Sets the hardware allocator, so decoded bitmaps are immutable hardware bitmaps.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void resetCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }
}
