package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class EditFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public EditFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects the EditText array; any other kind expects the LinearLayout.
                FocusKeyboardUtils.hideKeyboardIfNoFocus((EditText[]) this.target, view, hasFocus);
                break;
            default:
                TaskApprovalFactory.onLayoutFocusChange((LinearLayout) this.target, view, hasFocus);
                break;
        }
    }
}
