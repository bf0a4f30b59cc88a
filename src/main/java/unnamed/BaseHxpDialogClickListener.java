package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.BaseHxpDialog;

public final class BaseHxpDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseHxpDialog dialog;

    public BaseHxpDialogClickListener(BaseHxpDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 is the second button; any other kind reaches onFirstButtonClick.
        switch (this.kind) {
            case 0:
                BaseHxpDialog.onSecondButtonClick(this.dialog, view);
                break;
            default:
                BaseHxpDialog.onFirstButtonClick(this.dialog, view);
                break;
        }
    }
}
