/*
 * Routes two callbacks for a JgYbMagListActivity to static methods on that activity. An area pick
 * hands both the name list and the id list to onAreaListPicked, and a loaded name list goes to
 * updateAreaTitleText.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.JgYbMagListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class JgYbMagListCallback implements FactoryUtils.OnAreaListDataCallback,
        AreaPickerViewDialog.AreaPickerViewCallback {
    public final JgYbMagListActivity activity;

    public JgYbMagListCallback(JgYbMagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(List jddNameList, List jddIdList) {
        JgYbMagListActivity.onAreaListPicked(activity, jddNameList, jddIdList);
    }

    @Override
    public void onSuccess(List names) {
        JgYbMagListActivity.updateAreaTitleText(activity, names);
    }
}
