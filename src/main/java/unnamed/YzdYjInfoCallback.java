/*
 * Implements four callbacks for YzdYjInfoActivity in one object: a work list, a picked date, an
 * image-add request and a two-string dialog result. Only the dialog result depends on the id. The
 * other three always go to the same handler, whatever id was given.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.yujing.YzdYjInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class YzdYjInfoCallback implements ImageAddUtil.OnImageAddListener, DialogUtils.OnResult, FactoryUtils.OnWorksDataCallback, OnTimeSelectListener {
    public final YzdYjInfoActivity activity;
    // Selects which handler this callback forwards to.
    public final int id;

    public YzdYjInfoCallback(YzdYjInfoActivity yzdYjInfoActivity, int id) {
        this.id = id;
        this.activity = yzdYjInfoActivity;
    }

    @Override
    public final void onSuccess(List list) {
        YzdYjInfoActivity.showWorkChoiceDialog(this.activity, list);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        YzdYjInfoActivity.applyDateSelection(this.activity, date, view);
    }

    @Override
    public final void onAdd() {
        YzdYjInfoActivity.showPhotoDialog(this.activity);
    }

    @Override
    public final void onSuccess(String result, String extra) {
        // Id 1 sends the strings to onPhotoSourceChosen. Any other id passes them to
        // callContactPhone, so the same result callback type serves two different handlers.
        switch (this.id) {
            case 1:
                YzdYjInfoActivity.onPhotoSourceChosen(this.activity, result, extra);
                return;
            default:
                YzdYjInfoActivity.callContactPhone(this.activity, result, extra);
                return;
        }
    }
}
