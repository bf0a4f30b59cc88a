/*
 * Forwards area picker selections and area list data to static methods of
 * XuanChuanLanListActivity. There is no type switch, so each interface method maps to exactly one
 * handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.visit.XuanChuanLanListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class AreaPickCallback    implements AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {

    public final XuanChuanLanListActivity activity;

    public AreaPickCallback(XuanChuanLanListActivity activity) {
        this.activity = activity;
    }

    /**
     * Both selected lists are passed to g unchanged and in the order received.
     */
    @Override
    public final void callback(List list, List list2) {
        XuanChuanLanListActivity.g(this.activity, list, list2);
    }

    @Override
    public final void onSuccess(List list) {
        XuanChuanLanListActivity.f(this.activity, list);
    }
}
