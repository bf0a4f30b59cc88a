package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuAddActivity;

public final class JiduPingGuClickListener implements View.OnClickListener {
    public final int index;
    public final JiduPingGuAddActivity activity;

    public JiduPingGuClickListener(JiduPingGuAddActivity jiduPingGuAddActivity, int n) {
        this.index = n;
        this.activity = jiduPingGuAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        JiduPingGuAddActivity jiduPingGuAddActivity = this.activity;
        // 0 opens the year picker, 1 the quarter picker and 2 the result input. Any other index
        // submits, so an unexpected index triggers submission.
        switch (n) {
            default: {
                JiduPingGuAddActivity.submitClicked(jiduPingGuAddActivity, view);
                return;
            }
            case 2: {
                JiduPingGuAddActivity.openResultInput(jiduPingGuAddActivity, view);
                return;
            }
            case 1: {
                JiduPingGuAddActivity.showQuarterPicker(jiduPingGuAddActivity, view);
                return;
            }
            case 0: 
        }
        JiduPingGuAddActivity.showYearPicker(jiduPingGuAddActivity, view);
    }
}
