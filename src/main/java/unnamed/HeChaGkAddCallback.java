/*
 * Adapts one HeChaGkAddActivity to seven callback interfaces, forwarding each event to a static
 * method of the activity with the activity as first argument. The interfaces cover date picking,
 * data loading, image adding, dialog results and area picking. Only onAdd, the dialog result and
 * the list result read the kind fixed at construction. Each compares it with a different value, so
 * one instance picks its branch independently in each. The onSuccess overloads are told apart by
 * parameter type.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class HeChaGkAddCallback implements OnTimeSelectListener, FactoryUtils.OnWorksDataCallback, ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, DialogUtils.OnResult, FactoryUtils.OnZiDianDataCallback, AreaPickerViewDialog.AreaPickerViewCallback {
    public final int kind;

    public HeChaGkAddCallback(HeChaGkAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final HeChaGkAddActivity activity;

    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List list, List list2) {
        HeChaGkAddActivity.onAreaPicked(this.activity, list, list2);
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // Kind 2 opens the image photo dialog, and any other kind, for example 5, opens the video
        // one.
        switch (this.kind) {
            case 2:
                HeChaGkAddActivity.showImagePhotoDialog(this.activity);
                return;
            default:
                HeChaGkAddActivity.showVideoPhotoDialog(this.activity);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnPeoInfoDataCallback
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        HeChaGkAddActivity.fillPeopleInfo(this.activity, peopleInfoEntity);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        HeChaGkAddActivity.onDateSelected(this.activity, date, view);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Kind 5 sends the two dialog strings to onImageChoice and every other kind sends them to
        // onVideoPickerChoice. An instance built with kind 2 for image adding therefore takes the
        // video branch here.
        switch (this.kind) {
            case 5:
                HeChaGkAddActivity.onImageChoice(this.activity, str, str2);
                return;
            default:
                HeChaGkAddActivity.onVideoPickerChoice(this.activity, str, str2);
                return;
        }
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // Kind 1 shows the work dialog with the loaded list, and any other kind shows the type
        // dialog. The list is passed as received, whether empty or not.
        switch (this.kind) {
            case 1:
                HeChaGkAddActivity.showWorkDialog(this.activity, list);
                return;
            default:
                HeChaGkAddActivity.showTypeDialog(this.activity, list);
                return;
        }
    }
}
