/*
 * Feeds two area results to SampleManagementActivity. The area picker dialog's two-list selection
 * goes to onAreaSelected, and a loaded area list goes to updateAreaLabel. No index is kept, so
 * each interface method has one fixed target.
 */
package unnamed;

import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class SampleManagementActivityCallbacks implements AreaPickerView3Dialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {

    public final SampleManagementActivity activity;

    public SampleManagementActivityCallbacks(SampleManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(List list, List list2) {
        SampleManagementActivity.onAreaSelected(this.activity, list, list2);
    }

    @Override
    public final void onSuccess(List list) {
        SampleManagementActivity.updateAreaLabel(this.activity, list);
    }
}
