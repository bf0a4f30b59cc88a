/*
 * Click listener for two input fields on TransportInfoActivity that forwards the click, an
 * EditText and a TextView to a static handler on the activity. The constructor that is used
 * decides the handler, not an index argument.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvotec.jd831.ui.works.transport.TransportInfoActivity;

public final class TransportInfoFieldClickListener implements View.OnClickListener {
    public final TransportInfoActivity activity;
    public final EditText editText;
    public final TextView textView;
    /**
     * Set by the constructor overload: the (TextView, EditText) order yields 0 and the (EditText,
     * TextView) order yields 1, so swapping the argument order at a call site changes the action.
     */
    public final int index;

    public TransportInfoFieldClickListener(TransportInfoActivity transportInfoActivity, TextView textView, EditText editText) {
        this.index = 0;
        this.activity = transportInfoActivity;
        this.textView = textView;
        this.editText = editText;
    }

    public TransportInfoFieldClickListener(TransportInfoActivity transportInfoActivity, EditText editText, TextView textView) {
        this.index = 1;
        this.activity = transportInfoActivity;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Both handlers get the same four arguments in the same order: index 0 opens the weight
        // unit dialog and 1 opens the chemical picker.
        switch (this.index) {
            case 0:
                TransportInfoActivity.showWeightUnitDialogClick(view, this.editText, this.textView, this.activity);
                return;
            default:
                TransportInfoActivity.pickChemicalClick(view, this.editText, this.textView, this.activity);
                return;
        }
    }
}
