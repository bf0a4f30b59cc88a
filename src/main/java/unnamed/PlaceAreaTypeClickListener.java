/*
 * Serves both buttons of PlaceAreaTypeDialog. Mode 0 runs onSureClick and any other mode runs
 * onCancelClick, so every mode but 0 is handled as cancel.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

public final class PlaceAreaTypeClickListener implements View.OnClickListener {

    public final PlaceAreaTypeDialog dialog;
    public final int mode;

    public PlaceAreaTypeClickListener(PlaceAreaTypeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PlaceAreaTypeDialog.onSureClick(dialog, v);
                break;
            default:
                PlaceAreaTypeDialog.onCancelClick(dialog, v);
                break;
        }
    }
}
