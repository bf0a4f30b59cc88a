package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

/** Static helpers for ImageDecoder and window layout params. */
public final class DisplayHelper {

    /** Sets MEMORY_POLICY_LOW_RAM on an ImageDecoder. */
    public static void setDecoderMemoryPolicy(ImageDecoder decoder) {
        // The low-RAM policy lets the decoder use less memory per bitmap, possibly at lower
        // quality.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /** Sets ALLOCATOR_SOFTWARE on an ImageDecoder (Android P+). */
    public static void setDecoderAllocator(ImageDecoder decoder) {
        // Software allocation keeps pixels in ordinary memory, so they can be read or drawn into,
        // unlike hardware bitmaps.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /** Sets LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES on window params (Android P+). */
    public static void setCutoutMode(WindowManager.LayoutParams attrs) {
        // Lets window content extend into cutouts on the short edges.
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
