/*
 * Relays callbacks into static handlers of the list activity. A loaded dictionary list always goes
 * to the type-list handler, while a two-string dialog result is routed by mode.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class BaoBeiListListener implements DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback {
    public final int mode;
    public final BaoBeiListActivity activity;

    public BaoBeiListListener(BaoBeiListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        BaoBeiListActivity.onTypeListLoaded(this.activity, list);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Mode 0 treats the two strings as an add action. Every other mode treats them as a picked
        // time range. The list callback above ignores mode.
        switch (this.mode) {
            case 0:
                BaoBeiListActivity.onAddClick(this.activity, str, str2);
                return;
            default:
                BaoBeiListActivity.onTimeRangePicked(this.activity, str, str2);
                return;
        }
    }
}
