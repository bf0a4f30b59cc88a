/*
 * Binds seven values fixed at construction to a click, then passes all of them plus the clicked
 * view to one of two static handlers on TaskApprovalFactory. Which handler runs is set by the
 * constructor used, not by an argument: the two constructors take the same values in a different
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class TaskApprovalClickListener implements View.OnClickListener {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final TaskApprovalFactory.OnTaskShenPiCallback callback;
    public final Context context;
    /**
     * Passed as the widget itself, not its text, so the handler sees whatever it holds at click
     * time.
     */
    public final EditText editText;
    public final String fourthValue;
    // Set by the constructor used: 0 or 1
    public final int selector;

    /**
     * Leading with Context gives selector 1 and so onSecondaryClick.
     */
    public TaskApprovalClickListener(Context context, String firstValue, String secondValue, String thirdValue, EditText editText, String fourthValue, TaskApprovalFactory.OnTaskShenPiCallback onTaskShenPiCallback) {
        this.selector = 1;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.editText = editText;
        this.fourthValue = fourthValue;
        this.callback = onTaskShenPiCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // selector can only be 0 or 1 here, so default is reached only through the Context-first
        // constructor.
        switch (this.selector) {
            case 0:
                TaskApprovalFactory.onPrimaryClick(this.context, this.firstValue, this.secondValue, this.thirdValue, this.editText, this.fourthValue, this.callback, view);
                return;
            default:
                TaskApprovalFactory.onSecondaryClick(this.context, this.firstValue, this.secondValue, this.thirdValue, this.editText, this.fourthValue, this.callback, view);
                return;
        }
    }

    /**
     * Leading with EditText gives selector 0, so clicks run onPrimaryClick; the other stored
     * values match the first constructor's.
     */
    public TaskApprovalClickListener(EditText editText, Context context, String firstValue, String secondValue, String thirdValue, String fourthValue, TaskApprovalFactory.OnTaskShenPiCallback onTaskShenPiCallback) {
        this.selector = 0;
        this.editText = editText;
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.callback = onTaskShenPiCallback;
    }
}
