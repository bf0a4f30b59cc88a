/*
 * Gathers four callbacks of WeiFanTypeActivity in one object: ZiDian data, time selection, dialog
 * result and image add. Only the time callback reads the index. The other three always call the
 * same activity method, so instances with different indices differ only in which time picker
 * handler they reach.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.xieyi.WeiFanTypeActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;
import java.util.List;

public final class WeiFanTypeCallbacks implements FactoryUtils.OnZiDianDataCallback, OnTimeSelectListener, DialogUtils.OnResult, ImageAddUtil.OnImageAddListener {
    // Selects which time picker callback this instance forwards to.
    public final int index;
    public final WeiFanTypeActivity activity;

    public WeiFanTypeCallbacks(WeiFanTypeActivity weiFanTypeActivity, int index) {
        this.index = index;
        this.activity = weiFanTypeActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        // The photo dialog opens the same way for every index.
        WeiFanTypeActivity.openPhotoDialog(this.activity);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Both strings go to openPictureSelector in their received order.
        WeiFanTypeActivity.openPictureSelector(this.activity, str, str2);
    }

    @Override // com.norvotec.jd831.utils.FactoryUtils.OnZiDianDataCallback
    public final void onSuccess(List list) {
        // The list from the data loader is passed unchanged to showDataDialog.
        WeiFanTypeActivity.showDataDialog(this.activity, list);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // Index 1 calls pickOutTime. Any value other than 1, including 0, calls pickHuiTime with
        // the same date and view.
        switch (this.index) {
            case 1:
                WeiFanTypeActivity.pickOutTime(this.activity, date, view);
                return;
            default:
                WeiFanTypeActivity.pickHuiTime(this.activity, date, view);
                return;
        }
    }
}
