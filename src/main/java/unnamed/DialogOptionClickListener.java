/*
 * On click, passes the stored option and label arrays, the activity, the text view to update and
 * the clicked view to one of three DialogUtils area choosers, chosen by mode.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final String[] options;
    public final Activity activity;
    public final TextView textView;
    public final String[] labels;

    public DialogOptionClickListener(String[] options, Activity activity, TextView textView, String[] labels, int mode) {
        this.mode = mode;
        this.options = options;
        this.activity = activity;
        this.textView = textView;
        this.labels = labels;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: DialogUtils.chooseHairArea(this.options, this.activity, this.textView, this.labels, view); break;
            case 1: DialogUtils.chooseWuShuiArea(this.options, this.activity, this.textView, this.labels, view); break;
            // Every mode other than 0 or 1 ends here; for example, mode 2 and mode -1 both open
            // chooseWuShuiAreaAlt.
            default: DialogUtils.chooseWuShuiAreaAlt(this.options, this.activity, this.textView, this.labels, view);
        }
    }
}
