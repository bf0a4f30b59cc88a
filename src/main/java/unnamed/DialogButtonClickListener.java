/*
 * Forwards a dialog button click to one of two helper handlers. Each call passes the host activity
 * and a pair of text views captured when the listener was built, alongside the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;
    public final TextView firstText;
    public final TextView secondText;

    public DialogButtonClickListener(Activity activity, TextView firstText, TextView secondText, int type) {
        this.type = type;
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the first handler; all other values pick the second.
        switch (this.type) {
            case 0:
                DialogUtils.onFirstTextPairClick(this.activity, this.firstText, this.secondText, view);
                return;
            default:
                DialogUtils.onSecondTextPairClick(this.activity, this.firstText, this.secondText, view);
                return;
        }
    }
}
