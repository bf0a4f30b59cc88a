/*
 * Forwards area list data and three-level area picker selections to static methods of
 * HairSampleListActivity. There is no type field, so each callback always reaches the same
 * handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.hairsample.HairSampleListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class HairSampleCallbackListener    implements FactoryUtils.OnAreaListDataCallback, AreaPickerView3Dialog.AreaPickerViewCallback {

    public final HairSampleListActivity activity;

    public HairSampleCallbackListener(HairSampleListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(List list) {
        HairSampleListActivity.e(this.activity, list);
    }

    /**
     * The two lists are handed to i unchanged and in order.
     */
    @Override
    public final void callback(List list, List list2) {
        HairSampleListActivity.i(this.activity, list, list2);
    }
}
