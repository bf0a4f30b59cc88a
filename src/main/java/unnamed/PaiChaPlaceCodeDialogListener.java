/*
 * Relays a confirm from a BaseZiDianDialog opened on PaiChaPlaceCodeAddActivity to one of two
 * static handlers on that activity, passing both the activity and the dialog that fired.
 */
package unnamed;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.widget.BaseZiDianDialog;

public final class PaiChaPlaceCodeDialogListener implements BaseZiDianDialog.OnClickDataListener {
    public final int index;
    public final PaiChaPlaceCodeAddActivity activity;
    public final BaseZiDianDialog dialog;

    public PaiChaPlaceCodeDialogListener(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, BaseZiDianDialog baseZiDianDialog, int index) {
        this.index = index;
        this.activity = paiChaPlaceCodeAddActivity;
        this.dialog = baseZiDianDialog;
    }

    @Override
    public final void onSuccess() {
        // Only index 0 is special and calls loadPlaceAreaType; any other value, negative ones
        // included, calls applyResult.
        switch (this.index) {
            case 0:
                PaiChaPlaceCodeAddActivity.loadPlaceAreaType(this.activity, this.dialog);
                return;
            default:
                PaiChaPlaceCodeAddActivity.applyResult(this.activity, this.dialog);
                return;
        }
    }
}
