/*
 * One class implements four callback interfaces of PeopleTypeEditActivity, and the index fixed at
 * construction picks the activity method for whichever callback fires. Each callback method reads
 * the same index with its own switch. An index meant for one interface therefore routes another
 * interface's event to that method's default branch. The explicit cases are 0 for image add, 2 for
 * dialog result, 3, 5, 6, 7 and 8 for time selection, and 4, 10 and 11 for area selection.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.edit.PeopleTypeEditActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class PeopleTypeEditListener implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, OnTimeSelectListener, AreaPickerViewDialog.AreaPickerViewCallback {
    // Selects which activity callback this instance forwards to.
    public final int index;
    public final PeopleTypeEditActivity activity;

    public PeopleTypeEditListener(PeopleTypeEditActivity peopleTypeEditActivity, int index) {
        this.index = index;
        this.activity = peopleTypeEditActivity;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List areaNames, List areaIds) {
        // Index 10 sends the area names and ids to onSecondAreaPicked. Index 0, built for image
        // add, would reach onFourthAreaPicked if this callback fired.
        switch (this.index) {
            case 4:
                PeopleTypeEditActivity.onFirstAreaPicked(this.activity, areaNames, areaIds);
                return;
            case 10:
                PeopleTypeEditActivity.onSecondAreaPicked(this.activity, areaNames, areaIds);
                return;
            case 11:
                PeopleTypeEditActivity.onThirdAreaPicked(this.activity, areaNames, areaIds);
                return;
            default:
                PeopleTypeEditActivity.onFourthAreaPicked(this.activity, areaNames, areaIds);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Only 0 is explicit here. Index 2, for example, would call onSecondImageAdd.
        switch (this.index) {
            case 0:
                PeopleTypeEditActivity.onFirstImageAdd(this.activity);
                return;
            default:
                PeopleTypeEditActivity.onSecondImageAdd(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Only 2 is explicit. All other indices reach onSecondDialogResult, and both strings are
        // passed in their received order.
        switch (this.index) {
            case 2:
                PeopleTypeEditActivity.onFirstDialogResult(this.activity, str, str2);
                return;
            default:
                PeopleTypeEditActivity.onSecondDialogResult(this.activity, str, str2);
                return;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Indices 3, 5, 6, 7 and 8 map in that order to the first through fifth time handlers. The
        // sixth handler takes every other value, passing the same date and view.
        switch (this.index) {
            case 3:
                PeopleTypeEditActivity.onFirstTimeSelected(this.activity, date, view);
                return;
            case 5:
                PeopleTypeEditActivity.onSecondTimeSelected(this.activity, date, view);
                return;
            case 6:
                PeopleTypeEditActivity.onThirdTimeSelected(this.activity, date, view);
                return;
            case 7:
                PeopleTypeEditActivity.onFourthTimeSelected(this.activity, date, view);
                return;
            case 8:
                PeopleTypeEditActivity.onFifthTimeSelected(this.activity, date, view);
                return;
            default:
                PeopleTypeEditActivity.onSixthTimeSelected(this.activity, date, view);
                return;
        }
    }
}
