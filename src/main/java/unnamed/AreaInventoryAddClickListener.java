package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaInventoryAddActivity;

public final class AreaInventoryAddClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final AreaInventoryAddActivity activity;

    public AreaInventoryAddClickListener(AreaInventoryAddActivity areaInventoryAddActivity, int i) {
        this.selector = i;
        this.activity = areaInventoryAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AreaInventoryAddActivity areaInventoryAddActivity = this.activity;
        // 0 goes to the primary handler and 1 to the secondary one. Every other value, such as 2
        // or a negative, goes to the tertiary handler.
        if (i == 0) {
            AreaInventoryAddActivity.onPrimaryClick(areaInventoryAddActivity, view);
        } else if (i != 1) {
            AreaInventoryAddActivity.onTertiaryClick(areaInventoryAddActivity, view);
        } else {
            AreaInventoryAddActivity.onSecondaryClick(areaInventoryAddActivity, view);
        }
    }
}
