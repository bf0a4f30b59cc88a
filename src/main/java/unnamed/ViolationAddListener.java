/*
 * Serves three callbacks for the violation add screen without any mode. Adding a photo opens the
 * photo dialog, a two-string dialog result chooses the media source, and the time picker writes
 * the chosen time.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.punish.ViolationAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

public final class ViolationAddListener implements DialogUtils.OnResult, ImageAddUtil.OnImageAddListener, OnTimeSelectListener {
    public final ViolationAddActivity activity;

    public ViolationAddListener(ViolationAddActivity violationAddActivity) {
        this.activity = violationAddActivity;
    }

    @Override // com.norvotec.jd831.utils.ImageAddUtil.OnImageAddListener
    public final void onAdd() {
        ViolationAddActivity.openPhotoDialog(this.activity);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Both dialog strings go unchanged to the media-source handler, which interprets the
        // choice.
        ViolationAddActivity.handleMediaSourceChoice(this.activity, str, str2);
    }

    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        // The picked Date and the view that opened the picker go unchanged to applyWgTime.
        ViolationAddActivity.applyWgTime(this.activity, date, view);
    }
}
