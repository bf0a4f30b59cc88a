/*
 * One object implements three callback interfaces for PeopleStatusEndActivity: an image-add
 * request, a two-string dialog result and a picked date. Each callback forwards straight to a
 * static activity method.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.user.edit.PeopleStatusEndActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class PeopleStatusEndCallback implements DialogUtils.OnResult, OnTimeSelectListener, ImageAddUtil.OnImageAddListener {
    public final PeopleStatusEndActivity activity;

    public PeopleStatusEndCallback(PeopleStatusEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdd() {
        PeopleStatusEndActivity.showPhotoDialog(activity);
    }

    /**
     * Both strings are passed, in order, to pickImageSource.
     */
    @Override
    public final void onSuccess(String str, String str2) {
        PeopleStatusEndActivity.pickImageSource(activity, str, str2);
    }

    /**
     * The picked date and the view that opened the picker both go to applyPickedDate.
     */
    @Override
    public final void onTimeSelect(Date date, View view) {
        PeopleStatusEndActivity.applyPickedDate(activity, date, view);
    }
}
