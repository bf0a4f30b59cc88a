/*
 * Lets one listener class serve three controls on MapMockPickerActivity; mode picks confirm,
 * clear-search or locate, each a static method given the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.common.maps.MapMockPickerActivity;

public final class MapMockPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MapMockPickerActivity activity;

    public MapMockPickerClickListener(MapMockPickerActivity mapMockPickerActivity, int mode) {
        this.mode = mode;
        this.activity = mapMockPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly; any other value, including negatives, triggers the
        // locate handler.
        switch (this.mode) {
            case 0:
                MapMockPickerActivity.confirmMapChoice(this.activity, view);
                return;
            case 1:
                MapMockPickerActivity.clearSearchText(this.activity, view);
                return;
            default:
                MapMockPickerActivity.onLocateClick(this.activity, view);
                return;
        }
    }
}
