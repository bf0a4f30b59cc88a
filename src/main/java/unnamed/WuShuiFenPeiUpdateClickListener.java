/*
 * One click listener class with two separate jobs, chosen by the constructor that built it:
 * submitting a dialog that carries a WsCyRwListEntity, or starting an app update download. The
 * four generic slots, first to fourth, hold different objects for each job and are cast back in
 * onClick. For that reason kind and the slot contents are set together in each constructor and
 * must stay in step.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UpdateAppUtils;

public final class WuShuiFenPeiUpdateClickListener implements View.OnClickListener {
    public final String text;
    public final Activity activity;
    public final Object first;
    /**
     * Only the array-based constructor sets 0 and only the update constructor sets 1; no other
     * value is assigned.
     */
    public final int kind;
    public final Object second;
    /**
     * Typed as KeyEvent.Callback because both Dialog and TextView implement that interface, so one
     * field can hold either.
     */
    public final KeyEvent.Callback third;
    public final Object fourth;

    public WuShuiFenPeiUpdateClickListener(String[] strArr, Activity activity, String[] strArr2, Dialog dialog, WsCyRwListEntity wsCyRwListEntity, String settingsSource) {
        kind = 0;
        this.first = strArr;
        this.activity = activity;
        this.second = strArr2;
        this.third = dialog;
        this.fourth = wsCyRwListEntity;
        // The last string goes into the shared text field, which the update path also uses for its
        // own string.
        this.text = settingsSource;
    }

    public WuShuiFenPeiUpdateClickListener(String text, Activity activity, LinearLayout linearLayout, Button Button, TextView textView, ProgressBar progressBar) {
        kind = 1;
        this.text = text;
        this.activity = activity;
        this.first = linearLayout;
        this.second = Button;
        this.third = textView;
        this.fourth = progressBar;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialogUtils.submitWuShuiFenPeiWithSuffix((String[]) first, activity, (String[]) second, (Dialog) third, (WsCyRwListEntity) fourth, text, view);
                break;
            default:
                // Every cast here matches what the second constructor stored, since kind is 1 only
                // on that path.
                UpdateAppUtils.startUpdateDownload(text, activity, (LinearLayout) first, (Button) second, (TextView) third, (ProgressBar) fourth, view);
                break;
        }
    }
}
