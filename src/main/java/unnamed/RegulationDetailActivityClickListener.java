/*
 * Routes clicks on the regulation detail screen to one of two static activity handlers. Mode 0
 * scrolls to the bottom and any other mode confirms.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;

/** RegulationDetailActivity 内部多个按钮点击 Listener 合一 */
public final class RegulationDetailActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final RegulationDetailActivity activity;
    public RegulationDetailActivityClickListener(RegulationDetailActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // The clicked view is passed through to the handler along with the held activity.
        switch (mode) {
            case 0: RegulationDetailActivity.onScrollToBottomClick(activity, view); break;
            default: RegulationDetailActivity.onConfirmClick(activity, view); break;
        }
    }
}
