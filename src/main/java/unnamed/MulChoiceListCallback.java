/*
 * Receives dictionary list results for a MulChoiceListActivity and hands the list to one of five
 * static methods, chosen by the kind fixed at construction.
 */
package unnamed;

import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class MulChoiceListCallback implements FactoryUtils.OnZiDianDataCallback {
    public final int kind;

    public MulChoiceListCallback(MulChoiceListActivity mulChoiceListActivity, int kind) {
        this.kind = kind;
        this.activity = mulChoiceListActivity;
    }

    public final MulChoiceListActivity activity;

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Kinds 0 to 3 each pick their own handler. Anything else, for example 4 or -1, falls to
        // setListData. The list is forwarded unchanged, including when it is empty or null.
        switch (this.kind) {
            case 0:
                MulChoiceListActivity.setListDataDirect(this.activity, list);
                return;
            case 1:
                MulChoiceListActivity.showDictListOrEmpty(this.activity, list);
                return;
            case 2:
                MulChoiceListActivity.showUnitListOrEmpty(this.activity, list);
                return;
            case 3:
                MulChoiceListActivity.showListOrEmpty(this.activity, list);
                return;
            default:
                MulChoiceListActivity.setListData(this.activity, list);
                return;
        }
    }
}
