/*
 * Links area data to WsYbMagListActivity. A loaded area list is shown as text, and a picker's
 * chosen list with its matching id list goes to the activity's pick handler. Neither path keeps
 * state in this class.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.WsYbMagListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class WsYbMagListCallback implements FactoryUtils.OnAreaListDataCallback, AreaPickerViewDialog.AreaPickerViewCallback {
    public final WsYbMagListActivity activity;

    public WsYbMagListCallback(WsYbMagListActivity it) {
        this.activity = it;
    }

    @Override
    public final void callback(List list, List ids) {
        WsYbMagListActivity.handleAreaPicked(this.activity, list, ids);
    }

    @Override
    public final void onSuccess(List list) {
        WsYbMagListActivity.showAreaText(this.activity, list);
    }
}
