/*
 * Lets one click listener class serve nine click handlers of the stock-in screen. Each instance
 * forwards to the static activity handler picked by its mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;

/** RuKuActivity 内部多个按钮点击 Listener 合一 */
public final class RuKuClickListener implements View.OnClickListener {
    public final int mode;
    public final RuKuActivity activity;
    public RuKuClickListener(RuKuActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Modes 0 to 7 each map to one handler, and submit is the default. A mode outside 0 to 7
        // therefore submits instead of being ignored.
        switch (mode) {
            case 0: RuKuActivity.dispatchLoadRongqiList(activity, view); break;
            case 1: RuKuActivity.dispatchStartScan(activity, view); break;
            case 2: RuKuActivity.dispatchHxpPick(activity, view); break;
            case 3: RuKuActivity.dispatchDateTimePicker(activity, view); break;
            case 4: RuKuActivity.dispatchReasonNormal(activity, view); break;
            case 5: RuKuActivity.dispatchReasonOther(activity, view); break;
            case 6: RuKuActivity.dispatchLoadShjlList(activity, view); break;
            case 7: RuKuActivity.dispatchStockUnitDialog(activity, view); break;
            default: RuKuActivity.dispatchSubmit(activity, view); break;
        }
    }
}
