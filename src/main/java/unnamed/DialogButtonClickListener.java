package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;

/**
 * Click listener for a pair of text views shown by DialogUtils.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;
    public final TextView firstText;
    public final TextView secondText;

    public DialogButtonClickListener(Activity activity, TextView textView, TextView textView2, int i) {
        this.type = i;
        this.activity = activity;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        TextView textView = this.secondText;
        TextView textView2 = this.firstText;
        Activity activity = this.activity;
        // The local names are swapped: firstText is always passed before secondText, so keep that
        // argument order. Only 0 selects the first handler.
        switch (i) {
            case 0:
                DialogUtils.onFirstTextPairClick(activity, textView2, textView, view);
                return;
            default:
                DialogUtils.onSecondTextPairClick(activity, textView2, textView, view);
                return;
        }
    }
}
