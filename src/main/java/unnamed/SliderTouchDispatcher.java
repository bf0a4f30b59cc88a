/*
 * Static helpers that cast an untyped slider to Slider and pass it to a touch listener's start or
 * stop tracking method. The cast throws ClassCastException if the object is not a Slider.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/** 将 Object 形式的 Slider 转交给 Slider.OnSliderTouchListener */
public final class SliderTouchDispatcher {
    public static void notifyStartTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((Slider) slider);
    }
    public static void notifyStopTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((Slider) slider);
    }
}
