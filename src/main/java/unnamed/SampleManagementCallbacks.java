/*
 * Adapts a sample management fragment to two interfaces at once: the area picker dialog's
 * selection callback and an area-list loader's success callback. Each event is forwarded together
 * with the fragment.
 */
package unnamed;

import com.norvotec.jd831.ui.works.fragment.SampleManagementFragment;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class SampleManagementCallbacks implements AreaPickerView3Dialog.AreaPickerViewCallback, FactoryUtils.OnAreaListDataCallback {
    public final SampleManagementFragment fragment;

    public SampleManagementCallbacks(SampleManagementFragment sampleManagementFragment) {
        this.fragment = sampleManagementFragment;
    }

    @Override
    public final void callback(List list, List list2) {
        SampleManagementFragment.onAreaPicked(this.fragment, list, list2);
    }

    @Override
    public final void onSuccess(List list) {
        SampleManagementFragment.onAreaListLoaded(this.fragment, list);
    }
}
