/*
 * Bridges two callbacks to WsDwMagListActivity. The area picker dialog's result arrives through
 * callback with two lists, and the FactoryUtils area data arrives through onSuccess with one list.
 * Both are forwarded unchanged together with the stored activity.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.WsDwMagListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class WsDwMagListCallbacks implements AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {
    public final WsDwMagListActivity activity;

    public WsDwMagListCallbacks(WsDwMagListActivity wsDwMagListActivity) {
        this.activity = wsDwMagListActivity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        WsDwMagListActivity.onAreaPicked(this.activity, list, list2);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnAreaListDataCallback
    public final void onSuccess(List list) {
        WsDwMagListActivity.showAreaLabel(this.activity, list);
    }
}
