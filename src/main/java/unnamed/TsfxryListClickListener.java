/*
 * Dispatches clicks on TsfxryListActivity views to six static handlers, with the mode picking one
 * per instance. The clicked view is passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.TsfxryListActivity;

// Click listener for TsfxryListActivity views
public final class TsfxryListClickListener implements View.OnClickListener {
    public final TsfxryListActivity owner;
    public final int mode;

    public TsfxryListClickListener(TsfxryListActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 4 select the area, status, time-filter, level and Zrsj handlers. Mode 5, or
        // any unlisted value such as 7, runs onBackClick.
        switch (mode) {
            case 0: TsfxryListActivity.onAreaClick(owner, v); break;
            case 1: TsfxryListActivity.onStatusClick(owner, v); break;
            case 2: TsfxryListActivity.onTimeFilterClick(owner, v); break;
            case 3: TsfxryListActivity.onLevelClick(owner, v); break;
            case 4: TsfxryListActivity.onZrsjClick(owner, v); break;
            default: TsfxryListActivity.onBackClick(owner, v); break;
        }
    }
}
