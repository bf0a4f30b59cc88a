/*
 * Forwards the builder, the boolean type array and both color ints unchanged to
 * AppUiHelpers.showPickerTypeCancelSubmit, returning nothing.
 */
package unnamed;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Stateless static helper for the time pickers.
 */
public final class PickerHelpers {

    public static void showPickerTypeCancelSubmit(TimePickerBuilder builder, boolean[] type, int cancelColor, int submitColor) {
        AppUiHelpers.showPickerTypeCancelSubmit(builder, type, cancelColor, submitColor);
    }
}
