/*
 * Routes KaKouListActivity clicks to the static add or area-picker handler, passing the captured
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.car.KaKouListActivity;

/** Click listener for KaKouListActivity; {@code kind} selects the handler. */
public final class KaKouClickListener implements View.OnClickListener {

    public final int kind;
    public final KaKouListActivity activity;

    public KaKouClickListener(KaKouListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 adds; anything else reaches onAreaPickerClick.
        switch (kind) {
            case 0: KaKouListActivity.onAddKakouClick(activity, v); break;
            default: KaKouListActivity.onAreaPickerClick(activity, v); break;
        }
    }
}
