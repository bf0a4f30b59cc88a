/*
 * Gives PeopleListActivity one object that receives dictionary data, area lists, area picker
 * results and responsibility-person selections. A single onSuccess(List) answers both FactoryUtils
 * callbacks, so the mode chosen at construction is what tells the lists apart. Picker and
 * selection results ignore mode.
 */
package unnamed;

import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

/**
 * A single adapter implementing four listener interfaces:
 * - FactoryUtils.OnZiDianDataCallback
 * - AreaPickerViewDialog.AreaPickerViewCallback
 * - ZeRenRenUtils.OnZeRenRenSelectedListener
 * - FactoryUtils.OnAreaListDataCallback
 * The mode field selects which callback call to dispatch.
 */
public final class PeopleListCallbackAdapter implements
    FactoryUtils.OnZiDianDataCallback,
    AreaPickerViewDialog.AreaPickerViewCallback,
    ZeRenRenUtils.OnZeRenRenSelectedListener,
    FactoryUtils.OnAreaListDataCallback {

    public final int mode;
    public final PeopleListActivity activity;

    public PeopleListCallbackAdapter(PeopleListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void callback(List areaNames, List areaIds) {
        PeopleListActivity.onAreaPicked(activity, areaNames, areaIds);
    }

    @Override
    public void onSelected(String zrrId, String zrrName) {
        PeopleListActivity.onZeRenRenSelected(activity, zrrId, zrrName);
    }

    @Override
    public void onSuccess(List list) {
        // Mode 0 shows the type dialog and mode 3 the level dialog. Modes 1, 2 and any other value
        // treat the list as a changed area list, so an instance fed area data must avoid 0 and 3.
        switch (mode) {
            case 0:
                PeopleListActivity.showTypeDialog(activity, list);
                break;
            case 3:
                PeopleListActivity.showLvlDialog(activity, list);
                break;
            default:
                PeopleListActivity.onAreaListChanged(activity, list);
                break;
        }
    }
}
