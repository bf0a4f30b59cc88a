/*
 * Serves as the listener for the person-entry form, implementing eight callback interfaces and
 * sending each event to a static handler on the form activity. One integer kind, fixed at
 * construction, picks the handler inside each callback, so each instance is tied to one widget or
 * request. Several interfaces share a method shape: area lists, dictionary lists and work lists
 * all arrive through onSuccess(List), and both area pickers arrive through callback(List, List),
 * so only the kind tells them apart.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.PeopleAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerView4Dialog;
import com.norvotec.jd831.widget.AreaPickerView5Dialog;

import java.util.Date;
import java.util.List;

public final class PeopleAddCallback implements
        OnTimeSelectListener,
        ImageAddUtil.OnImageAddListener,
        FactoryUtils.OnAreaListDataCallback,
        AreaPickerView4Dialog.AreaPickerViewCallback,
        DialogUtils.OnResult,
        AreaPickerView5Dialog.AreaPickerViewCallback,
        FactoryUtils.OnZiDianDataCallback,
        FactoryUtils.OnWorksDataCallback{
    /**
     * Values matched: 7 to 12, 17 and 18 for dates; 1 to 4, 16, 19, 20 and 22 for lists; 5 for a
     * photo choice; 13 and 14 for area pickers. Any value a switch does not match falls to its
     * default branch, so kind 3 reaching onTimeSelect would land in onRusuoTimePicked.
     */
    public final int kind;
    public final PeopleAddActivity activity;

    public PeopleAddCallback(PeopleAddActivity peopleAddActivity, int kind) {
        this.kind = kind;
        this.activity = peopleAddActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Eight kinds have their own date handler; every other value, 0 included, goes to the
        // default.
        switch (kind) {
            case 7:
                PeopleAddActivity.onRyTimePicked(this.activity, date, view);
                return;
            case 8:
                PeopleAddActivity.onChaHuoTimePicked(this.activity, date, view);
                return;
            case 9:
                PeopleAddActivity.onZhiXingTimePicked(this.activity, date, view);
                return;
            case 10:
                PeopleAddActivity.onSdskTimePicked(this.activity, date, view);
                return;
            case 11:
                PeopleAddActivity.onScxdTimePicked(this.activity, date, view);
                return;
            case 12:
                PeopleAddActivity.onBirthTimePicked(this.activity, date, view);
                return;
            case 17:
                PeopleAddActivity.onBdTimePicked(this.activity, date, view);
                return;
            case 18:
                PeopleAddActivity.onJdTimePicked(this.activity, date, view);
                return;
            default:
                PeopleAddActivity.onRusuoTimePicked(this.activity, date, view);
                return;
        }
    }

    @Override
    public final void onAdd() {
        // The same handler runs for every kind; the kind is not read here.
        PeopleAddActivity.showPhotoChoiceDialog(this.activity);
    }

    @Override
    public final void onSuccess(List list) {
        // This one method serves the area-list, dictionary and work-list callbacks. Unmatched
        // kinds such as 0 go to onHjdAreaLoaded.
        switch (this.kind) {
            case 1:
                PeopleAddActivity.onAreaTextLoaded(this.activity, list);
                return;
            case 2:
                PeopleAddActivity.onAreaListLoaded(this.activity, list);
                return;
            case 3:
                PeopleAddActivity.onHjdAreaTextLoaded(this.activity, list);
                return;
            case 4:
                PeopleAddActivity.onHjdAreaConfirmed(this.activity, list);
                return;
            case 16:
                PeopleAddActivity.showWorkDialog(this.activity, list);
                return;
            case 19:
                PeopleAddActivity.showIdCardTypeDialog(this.activity, list);
                return;
            case 20:
                PeopleAddActivity.showSexDialog(this.activity, list);
                return;
            case 22:
                PeopleAddActivity.onHjdAreaPicked(this.activity, list);
                return;
            default:
                PeopleAddActivity.onHjdAreaLoaded(this.activity, list);
                return;
        }
    }

    @Override
    public final void onSuccess(String str, String filePath) {
        // Only kind 5 goes to onPhotoSourceChosen; every other kind goes to the head-photo
        // handler.
        switch (kind) {
            case 5:
                PeopleAddActivity.onPhotoSourceChosen(this.activity, str, filePath);
                return;
            default:
                PeopleAddActivity.onHeadPhotoSourceChosen(this.activity, str, filePath);
                return;
        }
    }

    @Override
    public final void callback(List list, List code) {
        // Serves both area-picker dialogs. Kinds other than 13 and 14 go to onJzdAreaPicked, so a
        // picker built with kind 15 lands there.
        switch (this.kind) {
            case 13:
                PeopleAddActivity.onPersonAreaPicked(this.activity, list, code);
                return;
            case 14:
                PeopleAddActivity.onHjdAreaNameResolved(this.activity, list, code);
                return;
            default:
                PeopleAddActivity.onJzdAreaPicked(this.activity, list, code);
                return;
        }
    }

}
