/*
 * Click listener for JiduPingGuAddActivity, each action receiving the activity and the clicked
 * view. Index 0 shows the year picker, 1 the quarter picker, 2 opens result input, and any other
 * index submits.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;

public final class JiduPingGuClickListener implements View.OnClickListener {
    public final int index;
    public final JiduPingGuAddActivity activity;

    public JiduPingGuClickListener(JiduPingGuAddActivity jiduPingGuAddActivity, int index) {
        this.index = index;
        this.activity = jiduPingGuAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // Default is listed first but only catches indices other than 0, 1 and 2; for example,
        // index 3 submits.
        switch (this.index) {
            default: {
                JiduPingGuAddActivity.submitClicked(this.activity, view);
                return;
            }
            case 2: {
                JiduPingGuAddActivity.openResultInput(this.activity, view);
                return;
            }
            case 1: {
                JiduPingGuAddActivity.showQuarterPicker(this.activity, view);
                return;
            }
            case 0: 
        }
        JiduPingGuAddActivity.showYearPicker(this.activity, view);
    }
}
