/*
 * Bundles three callback types for HeChaMsgAddActivity so a single instance can serve as result,
 * time and image-add listener. Each callback reads the mode on its own: onSuccess tests 0 and 1,
 * onAdd tests 4 and 5, and onTimeSelect ignores it.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.hecha.HeChaMsgAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class HeChaMsgAddCallbacks
        implements DialogUtils.OnResult,
                   OnTimeSelectListener,
                   ImageAddUtil.OnImageAddListener {

    public final int mode;
    public final HeChaMsgAddActivity activity;

    public HeChaMsgAddCallbacks(HeChaMsgAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Date picks always reach the same handler, whatever the mode.
        HeChaMsgAddActivity.invokeDatePicked(activity, date, v);
    }

    @Override
    public void onAdd() {
        // Any mode other than 4 or 5, including 0 to 2, ends in invokeShowSjSkXysDialog.
        switch (mode) {
            case 4: HeChaMsgAddActivity.invokeShowHdPhotoDialog(activity); break;
            case 5: HeChaMsgAddActivity.invokeShowSjSkJdsDialog(activity); break;
            default: HeChaMsgAddActivity.invokeShowSjSkXysDialog(activity); break;
        }
    }

    @Override
    public void onSuccess(String s1, String s2) {
        // Mode 0 goes to the Hd choice and 1 to the single choice; any other value, such as 4,
        // goes to the multi choice.
        switch (mode) {
            case 0: HeChaMsgAddActivity.invokeHdPickChoice(activity, s1, s2); break;
            case 1: HeChaMsgAddActivity.invokeSinglePickChoice(activity, s1, s2); break;
            default: HeChaMsgAddActivity.invokeMultiPickChoice(activity, s1, s2); break;
        }
    }
}
