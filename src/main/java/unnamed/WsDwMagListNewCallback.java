/*
 * Lets WsDwMagListNewActivity receive both an area list load and an area picker selection through
 * one object, each forwarded to a static method with the raw lists.
 */
package unnamed;

import com.norvotec.jd831.ui.works.newsewage.WsDwMagListNewActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

// Area list and area picker callback for WsDwMagListNewActivity
public final class WsDwMagListNewCallback implements FactoryUtils.OnAreaListDataCallback, AreaPickerView3Dialog.AreaPickerViewCallback {
    public final WsDwMagListNewActivity activity;

    public WsDwMagListNewCallback(WsDwMagListNewActivity activity) {
        this.activity = activity;
    }

    /**
     * The picker delivers two lists; both go to applyAreaSelection in the same order.
     */
    @Override
    public void callback(List list, List list2) {
        WsDwMagListNewActivity.applyAreaSelection(activity, list, list2);
    }

    @Override
    public void onSuccess(List list) {
        WsDwMagListNewActivity.applyAreaListText(activity, list);
    }
}
