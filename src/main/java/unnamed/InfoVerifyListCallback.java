/*
 * Links InfoVerifyListActivity to an area picker dialog and an area list callback. A picked pair
 * of lists and a loaded list are each forwarded, unchanged and in order, to their own static
 * handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.task.InfoVerifyListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

/**
 * Area picker and area list callbacks for InfoVerifyListActivity.
 */
public final class InfoVerifyListCallback implements AreaPickerView3Dialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {

    public final InfoVerifyListActivity activity;

    public InfoVerifyListCallback(InfoVerifyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(List list, List list2) {
        InfoVerifyListActivity.onAreaSelected(activity, list, list2);
    }

    @Override
    public void onSuccess(List list) {
        InfoVerifyListActivity.showAreaText(activity, list);
    }
}
