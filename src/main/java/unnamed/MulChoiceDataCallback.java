/*
 * Receives dictionary data loaded through FactoryUtils and passes the list to one of two
 * MulChoiceList1Activity display methods, chosen by mode.
 */
package unnamed;

import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class MulChoiceDataCallback implements FactoryUtils.OnZiDianDataCallback {
    public final int mode;
    public final MulChoiceList1Activity activity;

    public MulChoiceDataCallback(MulChoiceList1Activity mulChoiceList1Activity, int mode) {
        this.mode = mode;
        this.activity = mulChoiceList1Activity;
    }

    @Override
    public final void onSuccess(List list) {
        // Mode 0 uses the alternate list-or-empty display and any other mode the standard one; the
        // list goes through with no null or empty check here.
        switch (this.mode) {
            case 0:
                MulChoiceList1Activity.showListOrEmptyAlt(this.activity, list);
                return;
            default:
                MulChoiceList1Activity.showListOrEmpty(this.activity, list);
                return;
        }
    }
}
