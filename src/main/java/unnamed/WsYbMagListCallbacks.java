/*
 * Connects two result callbacks to WsYbMagListActivity, with no selector. A loaded area list goes
 * to showAreaText, and a picked area arrives as two lists that are passed to onAreaPicked. Both
 * lists from the area picker are forwarded in the order received.
 */
package unnamed;

import com.norvotec.jd831.ui.works.newsewage.WsYbMagListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class WsYbMagListCallbacks implements FactoryUtils.OnAreaListDataCallback, AreaPickerViewDialog.AreaPickerViewCallback {
    public final WsYbMagListActivity activity;

    public WsYbMagListCallbacks(WsYbMagListActivity wsYbMagListActivity) {
        this.activity = wsYbMagListActivity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        WsYbMagListActivity.onAreaPicked(this.activity, list, list2);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnAreaListDataCallback
    public final void onSuccess(List list) {
        WsYbMagListActivity.showAreaText(this.activity, list);
    }
}
