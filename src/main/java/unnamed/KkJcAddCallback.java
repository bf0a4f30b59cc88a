/*
 * Serves KkJcAddActivity as its dialog, time, area-picker and add-button listener at once,
 * forwarding each event to a static handler on the activity. Only onAdd reads the selector; the
 * other three callbacks always call the same handler, whatever value was given.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.car.KkJcAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class KkJcAddCallback implements DialogUtils.OnResult, OnTimeSelectListener, AreaPickerViewDialog.AreaPickerViewCallback, ImageAddUtil.OnImageAddListener, FileAddUtils.OnImageAddListener {
    // Picks which add handler of the activity is called
    public final int selector;
    public final KkJcAddActivity activity;

    public KkJcAddCallback(KkJcAddActivity kkJcAddActivity, int selector) {
        this.selector = selector;
        this.activity = kkJcAddActivity;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        KkJcAddActivity.onDialogResult(this.activity, str, str2);
    }

    /**
     * This single method implements onAdd for both the ImageAddUtil and the FileAddUtils listener,
     * since both declare the same signature.
     */
    @Override // com.norvotec.jd831.utils.FileAddUtils.OnImageAddListener
    public final void onAdd() {
        // 3 picks onMaterialsAdd and 4 picks onImageAdd; any other value, e.g. 0, runs onFilesAdd.
        if (this.selector == 3) {
            KkJcAddActivity.onMaterialsAdd(this.activity);
        } else if (this.selector != 4) {
            KkJcAddActivity.onFilesAdd(this.activity);
        } else {
            KkJcAddActivity.onImageAdd(this.activity);
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        KkJcAddActivity.onTimeSelected(this.activity, date, view);
    }

    /**
     * The two lists are handed over unchanged, in the order the dialog delivered them.
     */
    @Override // com.norvotec.jd831.widget.AreaPickerViewDialog.AreaPickerViewCallback
    public final void callback(List areaNames, List areaIds) {
        KkJcAddActivity.onAreaPicked(this.activity, areaNames, areaIds);
    }
}
