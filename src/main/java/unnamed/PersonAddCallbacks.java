/*
 * Implements five callback interfaces for PersonAddActivity in one class, with a single kind code
 * that each interface method reads on its own. Each method checks only the few kinds that matter
 * to it and sends all others to its default branch. An instance built for one interface therefore
 * still gives a defined result if it is called through another.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class PersonAddCallbacks implements FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, FactoryUtils.OnCodeNameDataCallback, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    public final PersonAddActivity activity;
    public final int kind;

    public PersonAddCallbacks(PersonAddActivity personAddActivity, int kind) {
        this.kind = kind;
        this.activity = personAddActivity;
    }

    /**
     * Only kind 7 shows the photo choice dialog. Every other kind, for example 6, shows the dialog
     * for the no-image case.
     */
    @Override
    public final void onAdd() {
        switch (this.kind) {
            case 7:
                PersonAddActivity.showPhotoChoiceDialog(this.activity);
                return;
            default:
                PersonAddActivity.showPhotoDialogForNoImage(this.activity);
                return;
        }
    }

    /**
     * Only kind 6 reaches onPhotoSourceChosen. For example, an instance made with kind 5 and used
     * as a dialog result goes to onImageSourcePicked.
     */
    @Override
    public final void onSuccess(String str, String str2) {
        switch (this.kind) {
            case 6:
                PersonAddActivity.onPhotoSourceChosen(this.activity, str, str2);
                return;
            default:
                PersonAddActivity.onImageSourcePicked(this.activity, str, str2);
                return;
        }
    }

    /**
     * Kind 2 sets the start date. Any other kind, such as 3, sets the end date.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        switch (this.kind) {
            case 2:
                PersonAddActivity.onStartDatePicked(this.activity, date, view);
                return;
            default:
                PersonAddActivity.onEndDatePicked(this.activity, date, view);
                return;
        }
    }

    /**
     * The dictionary and code-name interfaces share this onSuccess(List) signature, so one method
     * serves both. Kinds 0, 1 and 4 have their own dialogs, and every other kind, including 2 and
     * 3, falls through to the warehouse status choices.
     */
    @Override
    public final void onSuccess(List list) {
        switch (this.kind) {
            case 0:
                PersonAddActivity.showBaseZiDianDialog(this.activity, list);
                return;
            case 1:
                PersonAddActivity.showFilteredZiDianDialog(this.activity, list);
                return;
            case 4:
                PersonAddActivity.showCodeNameDialog(this.activity, list);
                return;
            default:
                PersonAddActivity.showWarehouseStatusChoices(this.activity, list);
                return;
        }
    }
}
