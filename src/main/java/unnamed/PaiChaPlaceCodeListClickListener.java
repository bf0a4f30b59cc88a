/*
 * Click listener for PaiChaPlaceCodeListActivity. It forwards the clicked view to the add-code or
 * add-place handler, selected by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeListActivity;

public final class PaiChaPlaceCodeListClickListener implements View.OnClickListener {
    public final int action;
    public final PaiChaPlaceCodeListActivity activity;

    public PaiChaPlaceCodeListClickListener(PaiChaPlaceCodeListActivity paiChaPlaceCodeListActivity, int action) {
        this.action = action;
        this.activity = paiChaPlaceCodeListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the add-code handler. Every other value, negatives included, goes to
        // add-place.
        switch (this.action) {
            case 0:
                PaiChaPlaceCodeListActivity.onAddCodeClick(this.activity, view);
                return;
            default:
                PaiChaPlaceCodeListActivity.onAddPlaceClick(this.activity, view);
                return;
        }
    }
}
