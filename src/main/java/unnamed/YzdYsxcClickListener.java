/*
 * Click listener for YzdYsxcListActivity: actionId 0 calls focusSearchInput, and any other value
 * calls openAddActivity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.YzdYsxcListActivity;

public final class YzdYsxcClickListener
implements View.OnClickListener {
    public final int actionId;
    public final YzdYsxcListActivity activity;

    public YzdYsxcClickListener(YzdYsxcListActivity yzdYsxcListActivity, int actionId) {
        this.actionId = actionId;
        this.activity = yzdYsxcListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only zero is tested, so any unexpected id also reaches openAddActivity.
        if (this.actionId != 0) {
            YzdYsxcListActivity.openAddActivity(this.activity, view);
            return;
        }
        YzdYsxcListActivity.focusSearchInput(this.activity, view);
    }
}
