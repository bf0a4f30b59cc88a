package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderValueDispatcher {

  // Forwards a value change to the listener, casting the source to Slider.
  public static void dispatchValueChange(Slider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
    // Throws ClassCastException if slider is not a Slider. @NonNull here is not checked at
    // runtime.
    listener.onValueChange((Slider) slider, value, fromUser);
  }
}
