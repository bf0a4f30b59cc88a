package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.common.maps.MapMockPickerActivity;

/**
 * Mode 0 confirms the map choice and 1 clears the search text. Any other value triggers locate.
 */
public final class MapMockPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MapMockPickerActivity activity;

    public MapMockPickerClickListener(MapMockPickerActivity mapMockPickerActivity, int mode) {
        this.mode = mode;
        this.activity = mapMockPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MapMockPickerActivity activity = this.activity;
        switch (mode) {
            case 0:
                MapMockPickerActivity.confirmMapChoice(activity, view);
                return;
            case 1:
                MapMockPickerActivity.clearSearchText(activity, view);
                return;
            default:
                MapMockPickerActivity.onLocateClick(activity, view);
                return;
        }
    }
}
