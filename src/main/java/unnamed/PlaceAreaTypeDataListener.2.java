package unnamed;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

/** Selection listener for PlaceAreaTypeDialog in PaiChaPlaceCodeAddActivity; {@code kind} selects the handler. */
public final class PlaceAreaTypeDataListener implements PlaceAreaTypeDialog.OnClickDataListener {

    public final int kind;
    public final PaiChaPlaceCodeAddActivity activity;
    public final PlaceAreaTypeDialog dialog;

    public PlaceAreaTypeDataListener(PaiChaPlaceCodeAddActivity activity, PlaceAreaTypeDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Only kind 0 goes to onAreaTypePicked; every other value goes to onPlaceTypeSelected.
        // Both get the dialog captured at construction, since onSuccess itself carries no
        // selection.
        switch (kind) {
            case 0: PaiChaPlaceCodeAddActivity.onAreaTypePicked(activity, dialog); break;
            default: PaiChaPlaceCodeAddActivity.onPlaceTypeSelected(activity, dialog); break;
        }
    }
}
