/*
 * Receives approval results for QuarterBaseDetailActivity and hands the message to one of two
 * static handlers on that activity, chosen by an index fixed at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.utils.TaskApprovalFactory;

public final class QuarterBaseShenPiListener implements TaskApprovalFactory.OnTaskShenPiCallback {
    public final int index;
    public final QuarterBaseDetailActivity activity;

    public QuarterBaseShenPiListener(QuarterBaseDetailActivity quarterBaseDetailActivity, int index) {
        this.index = index;
        this.activity = quarterBaseDetailActivity;
    }

    @Override
    public final void onSuccess(String msg) {
        // Index 0 calls onShenPiSuccess; any other value calls onShenPiDone, and the message is
        // passed through unchanged either way.
        switch (this.index) {
            case 0:
                QuarterBaseDetailActivity.onShenPiSuccess(this.activity, msg);
                return;
            default:
                QuarterBaseDetailActivity.onShenPiDone(this.activity, msg);
                return;
        }
    }
}
