/*
 * Routes clicks on QuarterBaseAddActivity to its handlers by kind. Kind 0 confirms, 1 opens the
 * year picker, 2 opens the date picker, and any other value opens the content input. Each handler
 * receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;

public final class QuarterBaseClickListener implements View.OnClickListener {
    public final QuarterBaseAddActivity activity;
    public final int kind;

    public QuarterBaseClickListener(QuarterBaseAddActivity quarterBaseAddActivity, int kind) {
        this.kind = kind;
        this.activity = quarterBaseAddActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuarterBaseAddActivity.onSureClick(this.activity, view);
                return;
            case 1:
                QuarterBaseAddActivity.openYearPicker(this.activity, view);
                return;
            case 2:
                QuarterBaseAddActivity.openDatePicker(this.activity, view);
                return;
            // Kind 3 and every value not listed, negative ones too, open the content input.
            default:
                QuarterBaseAddActivity.openContentInput(this.activity, view);
                return;
        }
    }
}
