/*
 * Static helpers that forward touch start and stop to a RangeSlider listener after casting the
 * untyped slider argument. A non-RangeSlider argument throws ClassCastException before the
 * listener runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderTouchBridge {
    public static void startTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, @NonNull Object obj) {
        onSliderTouchListener.onStartTrackingTouch((RangeSlider) obj);
    }

    public static void stopTouch(RangeSlider.OnSliderTouchListener onSliderTouchListener, @NonNull Object obj) {
        onSliderTouchListener.onStopTrackingTouch((RangeSlider) obj);
    }
}
