/*
 * Routes a click to one of two activity handlers picked by an action code fixed at construction,
 * casting the stored activity to that handler's type only when the click arrives.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfInfoActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfListActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * 0 selects the info handler; every other value, negatives included, selects the list handler,
     * so the activity passed in must match.
     */
    public final int action;
    public final XBaseActivity activity;

    public ActivityClickListener(XBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MdjfInfoActivity.onActionClick((MdjfInfoActivity) this.activity, view);
                return;
            default:
                MdjfListActivity.onActionClick((MdjfListActivity) this.activity, view);
                return;
        }
    }
}
