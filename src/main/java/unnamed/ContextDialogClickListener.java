/*
 * Passes a dialog button click to one of three static handlers chosen by caseIndex, along with the
 * stored context, the dialog and the button value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lannelix.base.utils.XPermissionUtil;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.common.UIActivity;

public final class ContextDialogClickListener implements DialogInterface.OnClickListener {

    public final int caseIndex;

    /**
     * For index 1 this must be a QrCodeActivity, and for any index other than 0 or 1 it must be a
     * UIActivity. onClick casts it and throws ClassCastException otherwise.
     */
    public final Context context;

    public ContextDialogClickListener(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.caseIndex) {
            case 0: {
                XPermissionUtil.onPermissionDialogClick(this.context, dialogInterface, n);
                return;
            }
            case 1: {
                QrCodeActivity.openAppSettingsOnClick((QrCodeActivity)this.context, dialogInterface, n);
                return;
            }
        }
        UIActivity.goToAppSettings((UIActivity)this.context, dialogInterface, n);
    }
}
