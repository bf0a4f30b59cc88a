/*
 * Binds a TextView to a dialog button so a tap forwards both that view and the clicked view to the
 * DialogUtils yes or no handler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the yes handler; every other value selects the no handler.
     */
    public final int action;
    public final TextView textView;

    public DialogClickListener(TextView textView, int action) {
        this.action = action;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogUtils.onYesClick(this.textView, view);
                return;
            default:
                DialogUtils.onNoClick(this.textView, view);
                return;
        }
    }
}
