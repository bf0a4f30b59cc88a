/*
 * Handles the confirm callback of PlaceAreaTypeDialog for two add screens, PaiChaPlaceAddActivity
 * and PaiChaPlaceCodeAddActivity. Each constructor sets the field for its own screen and leaves
 * the other null. onSuccess uses whichever one is non-null to pick the screen, then uses type to
 * pick the handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class PlaceAreaTypeDataListener    implements PlaceAreaTypeDialog.OnClickDataListener {

    public final int type;
    public final PaiChaPlaceAddActivity activity;
    public final PlaceAreaTypeDialog dialog;
    /**
     * Null when built with the PaiChaPlaceAddActivity constructor. A non-null value is what sends
     * onSuccess to the code screen.
     */
    public final PaiChaPlaceCodeAddActivity codeActivity;

    public PlaceAreaTypeDataListener(PaiChaPlaceAddActivity paiChaPlaceAddActivity, PlaceAreaTypeDialog placeAreaTypeDialog, int type) {
        this.type = type;
        this.activity = paiChaPlaceAddActivity;
        this.dialog = placeAreaTypeDialog;
        this.codeActivity = null;
    }

    /** Selection listener for PlaceAreaTypeDialog in PaiChaPlaceCodeAddActivity; {@code kind} selects the handler. */
    public PlaceAreaTypeDataListener(PaiChaPlaceCodeAddActivity activity, PlaceAreaTypeDialog dialog, int kind) {
        this.type = kind;
        this.activity = null;
        this.codeActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // Checked first. For the code screen, type 0 calls onAreaTypePicked and other values call
        // onPlaceTypeSelected. Otherwise, type 0 calls onAreaTypeConfirmed and other values call
        // onPlaceTypeConfirmed.
        if (codeActivity != null) {
            switch (this.type) {
                case 0: PaiChaPlaceCodeAddActivity.onAreaTypePicked(codeActivity, dialog); break;
                default: PaiChaPlaceCodeAddActivity.onPlaceTypeSelected(codeActivity, dialog); break;
            }
            return;
        }
        switch (this.type) {
            case 0:
                PaiChaPlaceAddActivity.onAreaTypeConfirmed(this.activity, this.dialog);
                return;
            default:
                PaiChaPlaceAddActivity.onPlaceTypeConfirmed(this.activity, this.dialog);
                return;
        }
    }
}
