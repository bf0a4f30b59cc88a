/*
 * Gives a group of text fields one shared focus listener and puts focus and the soft keyboard on
 * the first field. hideKeyboardIfNoFocus hides the keyboard for a view only when no field in the
 * group holds focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

public final class FocusKeyboardUtils<S> {
    public static void bindFocusKeyboard(@NonNull final EditText... editTexts) {
        // An empty group returns early, which also keeps editTexts[0] below from throwing.
        if (editTexts.length == 0) {
            return;
        }
        // One listener instance, holding the whole array, is shared by every field.
        EditFocusListener listener = new EditFocusListener(editTexts, 0);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(listener);
        }
        ViewUtils.requestFocusAndShowKeyboard(editTexts[0]);
    }

    // Hides the keyboard once none of the fields has focus.
    public static void hideKeyboardIfNoFocus(final EditText[] editTexts, final View view, final boolean hasFocus) {
        // The first focused field ends the check, so the keyboard stays open while any field of
        // the group is focused.
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        ViewUtils.hideKeyboard(view);
    }
}
