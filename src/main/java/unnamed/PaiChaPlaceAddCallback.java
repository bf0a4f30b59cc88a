/*
 * Implements several data and picker callbacks for the place-add activity in one object,
 * forwarding each to a static method there. Time picks and area picker results ignore the id. Only
 * onSuccess, which the list callbacks share, switches on the id to choose which dialog or view
 * gets the list.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class PaiChaPlaceAddCallback implements OnTimeSelectListener, AreaPickerViewDialog.AreaPickerViewCallback, FactoryUtils.OnZiDianDataCallback, FactoryUtils.OnPlaceAreaypeDataCallback, FactoryUtils.OnAreaListDataCallback {
    public final PaiChaPlaceAddActivity activity;
    // Selects which handler this callback forwards to.
    public final int id;

    public PaiChaPlaceAddCallback(PaiChaPlaceAddActivity paiChaPlaceAddActivity, int id) {
        this.id = id;
        this.activity = paiChaPlaceAddActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        PaiChaPlaceAddActivity.onDatePicked(this.activity, date, view);
    }

    @Override
    public final void onSuccess(List list) {
        // Ids 2 to 5 are mapped one by one; any other id, such as 0 or 1, is treated as an area
        // list result. Whichever interface delivered the list, only the id decides where it goes.
        switch (this.id) {
            case 2:
                PaiChaPlaceAddActivity.showBaseDictDialog(this.activity, list);
                return;
            case 3:
                PaiChaPlaceAddActivity.showPlaceTypeDialog(this.activity, list);
                return;
            case 4:
                PaiChaPlaceAddActivity.showPlaceAreaTypeDialog(this.activity, list);
                return;
            case 5:
                PaiChaPlaceAddActivity.fillHistoryCheckBoxes(this.activity, list);
                return;
            default:
                PaiChaPlaceAddActivity.onAreaListSelected(this.activity, list);
                return;
        }
    }

    /**
     * Takes both lists from the area picker and passes them on unchanged.
     */
    @Override
    public final void callback(List list, List extraList) {
        PaiChaPlaceAddActivity.onAreaPicked(this.activity, list, extraList);
    }
}
