/*
 * Lets one View.OnClickListener class stand in for many DialogUtils click handlers. The dialog and
 * an action code are fixed at construction, and each click calls the chosen static DialogUtils
 * method with that dialog and the clicked view. No state is kept beyond the two final fields, so
 * an instance can handle every click on the view it is attached to.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 through 26 each map to one method, and any other value goes to
     * dismissCallDialog.
     */
    public final int action;
    /**
     * Handed unchanged to the selected handler on each click; this class itself never shows or
     * dismisses it.
     */
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Callers name handlers only by these integer codes, so renumbering or inserting cases
        // changes which handler existing callers reach.
        switch (this.action) {
            case 0:
                DialogUtils.dismissSureOptions2Dialog(this.dialog, view);
                return;
            case 1:
                DialogUtils.dismissSureOptions2Ok(this.dialog, view);
                return;
            case 2:
                DialogUtils.cancelSaveMuBanDialog(this.dialog, view);
                return;
            case 3:
                DialogUtils.dismissSaveMuBanDialog(this.dialog, view);
                return;
            case 4:
                DialogUtils.dismissPhotoDialog(this.dialog, view);
                return;
            case 5:
                DialogUtils.dismissJuLiDialog(this.dialog, view);
                return;
            case 6:
                DialogUtils.dismissRegionDeleteDialog(this.dialog, view);
                return;
            case 7:
                DialogUtils.dismissSureOptionsView(this.dialog, view);
                return;
            case 8:
                DialogUtils.dismissSureOptions(this.dialog, view);
                return;
            case 9:
                DialogUtils.dismissMuBanList(this.dialog, view);
                return;
            case 10:
                DialogUtils.dismissHairFenPei(this.dialog, view);
                return;
            case 11:
                DialogUtils.dismissHairFenPei2(this.dialog, view);
                return;
            case 12:
                DialogUtils.dismissMapDialog(this.dialog, view);
                return;
            case 13:
                DialogUtils.dismissLineDialog(this.dialog, view);
                return;
            case 14:
                DialogUtils.dismissWuShuiFenPei4(this.dialog, view);
                return;
            case 15:
                DialogUtils.dismissWuShuiFenPei3(this.dialog, view);
                return;
            case 16:
                DialogUtils.dismissFirstRegisterDialog(this.dialog, view);
                return;
            case 17:
                DialogUtils.dismissSureOptions2Center(this.dialog, view);
                return;
            case 18:
                DialogUtils.dismissSureOptions2CenterView(this.dialog, view);
                return;
            case 19:
                DialogUtils.dismissFollowDialog(this.dialog, view);
                return;
            case 20:
                DialogUtils.dismissFollowAndRecord(this.dialog, view);
                return;
            case 21:
                DialogUtils.dismissWuShuiFenPei2(this.dialog, view);
                return;
            case 22:
                DialogUtils.dismissWuShuiFenPei(this.dialog, view);
                return;
            case 23:
                DialogUtils.dismissXjNrClassDialog(this.dialog, view);
                return;
            case 24:
                DialogUtils.dismissMuBanListView(this.dialog, view);
                return;
            case 25:
                DialogUtils.dismissVideoError(this.dialog, view);
                return;
            case 26:
                DialogUtils.dismissVideoErrorView(this.dialog, view);
                return;
            // Catches 27 and every out-of-range code, including negatives, so every click reaches
            // some handler.
            default:
                DialogUtils.dismissCallDialog(this.dialog, view);
                return;
        }
    }
}
