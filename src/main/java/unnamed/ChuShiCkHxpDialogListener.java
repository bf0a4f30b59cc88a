/*
 * Confirm callback that writes a BaseStringDialog's result into ChuShiCkHxpAddActivity, with the
 * index choosing the target. Index 0 calls setUnitText and any other value calls setGgDwText, each
 * given the activity and dialog.
 */
package unnamed;

import com.norvotec.jd831.ui.works.qiye.ChuShiCkHxpAddActivity;
import com.norvotec.jd831.widget.BaseStringDialog;

public final class ChuShiCkHxpDialogListener implements BaseStringDialog.OnClickDataListener {
    public final int index;
    public final ChuShiCkHxpAddActivity activity;
    public final BaseStringDialog dialog;

    public ChuShiCkHxpDialogListener(ChuShiCkHxpAddActivity activity, BaseStringDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        switch (this.index) {
            default: {
                ChuShiCkHxpAddActivity.setGgDwText(this.activity, this.dialog);
                return;
            }
            // Index 0 leaves the switch to reach setUnitText. All others return after setGgDwText.
            case 0: 
        }
        ChuShiCkHxpAddActivity.setUnitText(this.activity, this.dialog);
    }
}
