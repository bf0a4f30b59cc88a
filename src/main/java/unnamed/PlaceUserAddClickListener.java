/*
 * Routes three button clicks on PlaceUserAddActivity to its static handlers through one listener
 * class, passing the activity and the view through unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.place.PlaceUserAddActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class PlaceUserAddClickListener    implements View.OnClickListener {

    public final int type;
    public final PlaceUserAddActivity activity;

    public PlaceUserAddClickListener(PlaceUserAddActivity placeUserAddActivity, int type) {
        this.type = type;
        this.activity = placeUserAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls handleBack, 1 calls saveEntries, and any other value, such as 2 or 7, calls
        // addEntry.
        switch (this.type) {
            case 0:
                PlaceUserAddActivity.handleBack(this.activity, view);
                return;
            case 1:
                PlaceUserAddActivity.saveEntries(this.activity, view);
                return;
            default:
                PlaceUserAddActivity.addEntry(this.activity, view);
                return;
        }
    }
}
