/*
 * Click listener shared by two unrelated flows that each need a view, a context and two extra
 * objects. The untyped primary and secondary fields are cast in each branch, so the constructor
 * arguments must match the id. Id 0 expects an EditText, a Dialog and an input-result callback;
 * any other id expects a RecyclerView, a List and an ImageView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import java.util.List;

public final class InputAndApprovalClickListener implements View.OnClickListener {
    public final Context context;
    public final Object primary;
    public final Object secondary;
    public final View targetView;
    // Selects which handler this listener forwards to.
    public final int id;

    public InputAndApprovalClickListener(View targetView, Context context, Object primary, Object secondary, int id) {
        this.id = id;
        this.targetView = targetView;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // A wrong pairing, for example id 0 with a RecyclerView as targetView, fails with
        // ClassCastException when the view is clicked, not when the listener is built.
        switch (this.id) {
            case 0:
                DialogUtils.submitInputDialog((EditText) this.targetView, this.context, (Dialog) this.primary, (DialogUtils.OnInputResult) this.secondary, view);
                return;
            default:
                TaskApprovalFactory.onToggleListClick((RecyclerView) this.targetView, this.context, (List) this.primary, (ImageView) this.secondary, view);
                return;
        }
    }
}
