/*
 * Handles clicks for two flows in one class. The constructor used picks type, and onClick casts
 * context and target back to what that constructor accepted. It then calls either
 * DialogUtils.handleDialogClick or TaskApprovalFactory.handleShenPiClick.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class DialogShenPiClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 1 for the callback form and 0 for the Activity-and-Dialog
     * form, so the casts in onClick always match the stored objects.
     */
    public final int type;
    public final Context context;
    public final String value;
    /**
     * Holds either a Dialog or an OnTaskShenPiCallback, depending on type.
     */
    public final Object target;

    public DialogShenPiClickListener(Context context, String value, TaskApprovalFactory.OnTaskShenPiCallback callback) {
        this.type = 1;
        this.context = context;
        this.value = value;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The Activity cast holds because the type-0 constructor only accepts an Activity.
                DialogUtils.handleDialogClick(this.value, (Activity) this.context, (Dialog) this.target, view);
                return;
            default:
                TaskApprovalFactory.handleShenPiClick(this.context, this.value, (TaskApprovalFactory.OnTaskShenPiCallback) this.target, view);
                return;
        }
    }

    public DialogShenPiClickListener(String value, Activity context, Dialog target) {
        this.type = 0;
        this.value = value;
        this.context = context;
        this.target = target;
    }
}
