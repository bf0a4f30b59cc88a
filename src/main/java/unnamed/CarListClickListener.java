/*
 * Turns clicks on CarListActivity views into calls to one of five static activity handlers. The
 * captured activity and the clicked view are passed on, and the kind set at construction decides
 * which handler runs.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.car.CarListActivity;

/** Click listener for CarListActivity; {@code kind} selects the handler. */
public final class CarListClickListener implements View.OnClickListener {

    public final int kind;
    public final CarListActivity activity;

    public CarListClickListener(CarListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 to 3 map one to one. Kind 4 and any out-of-range value open the area picker.
        switch (kind) {
            case 0: CarListActivity.showCarAddDialogClick(activity, v); break;
            case 1: CarListActivity.onBackClicked(activity, v); break;
            case 2: CarListActivity.showSfyyDialogClick(activity, v); break;
            case 3: CarListActivity.showStatusDialogClick(activity, v); break;
            default: CarListActivity.showAreaPickerClick(activity, v); break;
        }
    }
}
