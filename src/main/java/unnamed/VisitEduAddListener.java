/*
 * Listener for VisitEduAddActivity that implements seven callback interfaces and forwards each to
 * a static handler on the stored activity. Area picker, date picker and person-info callbacks
 * ignore the index. Image adding, dialog string results and list results each switch on it with
 * their own default, so an instance only fits the callback its index was chosen for.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class VisitEduAddListener implements FactoryUtils.OnZiDianDataCallback, ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback, FactoryUtils.OnWorksDataCallback, OnTimeSelectListener, AreaPickerViewDialog.AreaPickerViewCallback, DialogUtils.OnResult {
    public final int index;
    public final VisitEduAddActivity activity;

    public VisitEduAddListener(VisitEduAddActivity visitEduAddActivity, int index) {
        this.index = index;
        this.activity = visitEduAddActivity;
    }

    @Override
    public final void callback(List list, List list2) {
        VisitEduAddActivity.onAreaPicked(this.activity, list, list2);
    }

    @Override
    public final void onAdd() {
        // Only index 1 opens the file photo dialog; every other value opens the camera photo
        // dialog.
        switch (this.index) {
            case 1:
                VisitEduAddActivity.showFilePhotoDialog(this.activity);
                return;
            default:
                VisitEduAddActivity.showCameraPhotoDialog(this.activity);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        VisitEduAddActivity.onPeopleInfoLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // The picked date and the view the picker belongs to are passed on to setVisitDate,
        // regardless of the index.
        VisitEduAddActivity.setVisitDate(this.activity, date, view);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Only index 7 is treated as a video source choice; every other value goes to
        // onImageSourceChosen with both strings unchanged.
        switch (this.index) {
            case 7:
                VisitEduAddActivity.onVideoSourceChosen(this.activity, str, str2);
                return;
            default:
                VisitEduAddActivity.onImageSourceChosen(this.activity, str, str2);
                return;
        }
    }

    @Override
    public final void onSuccess(List list) {
        // Index 0 hands the list to onTypeListReady; any other value shows it in the work dialog.
        switch (this.index) {
            case 0:
                VisitEduAddActivity.onTypeListReady(this.activity, list);
                return;
            default:
                VisitEduAddActivity.showWorkDialog(this.activity, list);
                return;
        }
    }
}
