/*
 * Adapts one Android dialog click listener to two static handlers, chosen by a selector fixed at
 * construction; the dialog and button index pass through unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.lannelix.base.utils.XPermissionUtil;
import com.norvotec.jd831.ui.common.QrCodeActivity;

/* Forwards dialog button clicks to XPermissionUtil or QrCodeActivity depending on "which". */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int which;

    public DialogClickDispatcher(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only 0 reaches XPermissionUtil; every other value, negatives included, falls to the
        // QrCodeActivity handler.
        switch (this.which) {
            case 0:
                XPermissionUtil.onSettingDialogClick(dialogInterface, i);
                return;
            default:
                QrCodeActivity.onPermissionDeniedDialogClick(dialogInterface, i);
                return;
        }
    }
}
