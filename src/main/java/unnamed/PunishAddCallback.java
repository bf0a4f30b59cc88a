/*
 * Collects four PunishAddActivity callbacks in one object: image-add, two-string dialog result,
 * time picker and dictionary list. Each forwards its arguments, plus the captured activity, to a
 * static activity method. There is no kind field because each interface method has exactly one
 * target. The two onSuccess overloads are told apart only by their parameter lists.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.punish.PunishAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

/** Forwards image-add, dialog, time-picker and dictionary callbacks to PunishAddActivity. */
public final class PunishAddCallback implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener,
        OnTimeSelectListener, FactoryUtils.OnZiDianDataCallback {

    public final PunishAddActivity activity;

    public PunishAddCallback(PunishAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdd() {
        PunishAddActivity.showPhotoChoice(activity);
    }

    @Override
    public void onSuccess(String videoPath, String coverPath) {
        PunishAddActivity.onPhotoSourceChosen(activity, videoPath, coverPath);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        PunishAddActivity.onCjTimePicked(activity, date, v);
    }

    @Override
    public void onSuccess(List dataBeans) {
        PunishAddActivity.onCjCsListLoaded(activity, dataBeans);
    }
}
