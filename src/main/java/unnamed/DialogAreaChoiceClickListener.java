/*
 * Holds an activity, two item arrays and two text views, so one click can open a DialogUtils
 * chooser with all of them. The index set at construction selects which chooser runs, and the
 * clicked view goes in as the last argument. Each helper receives the arrays and views in the same
 * order: activity, first array, first view, second view, second array.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogAreaChoiceClickListener implements View.OnClickListener {
    // Selects which dialog helper this instance forwards to.
    public final int index;
    public final Activity activity;
    public final String[] firstItems;
    public final TextView firstView;
    public final TextView secondView;
    public final String[] secondItems;

    public DialogAreaChoiceClickListener(Activity activity, String[] firstItems, TextView firstView, TextView secondView, String[] secondItems, int index) {
        this.index = index;
        this.activity = activity;
        this.firstItems = firstItems;
        this.firstView = firstView;
        this.secondView = secondView;
        this.secondItems = secondItems;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 opens chooseHairAreaWithViews and 1 opens chooseWuShuiAreaAlt2. Any other value,
        // not only 2, opens chooseWuShuiAreaWithViews.
        switch (this.index) {
            case 0:
                DialogUtils.chooseHairAreaWithViews(this.activity, this.firstItems, this.firstView, this.secondView, this.secondItems, view);
                return;
            case 1:
                DialogUtils.chooseWuShuiAreaAlt2(this.activity, this.firstItems, this.firstView, this.secondView, this.secondItems, view);
                return;
            default:
                DialogUtils.chooseWuShuiAreaWithViews(this.activity, this.firstItems, this.firstView, this.secondView, this.secondItems, view);
                return;
        }
    }
}
