/*
 * Forwards a button click to BaseStringSelectDialog, with the kind fixed at construction choosing
 * the handler.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseStringSelectDialog;

/**
 * BaseStringSelectDialog 的按钮点击,kind 决定调用哪个处理方法。
 */
public final class BaseStringSelectClickListener implements View.OnClickListener {

    public final BaseStringSelectDialog dialog;
    public final int kind;

    public BaseStringSelectClickListener(BaseStringSelectDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 runs onSureClick; any other value, such as 1 or -1, runs onCancelClick.
        switch (kind) {
            case 0: BaseStringSelectDialog.onSureClick(dialog, v); break;
            default: BaseStringSelectDialog.onCancelClick(dialog, v); break;
        }
    }
}
