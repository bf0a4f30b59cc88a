/*
 * Routes a view click to the onPrimaryClick handler of one of two activity classes, holding the
 * activity as the shared base type and narrowing it only when the click arrives.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    // 0 for PeopleStatusListActivity, else PeopleTypeInfoActivity
    public final int selector;
    public final XBaseActivity activity;

    public BaseActivityClickListener(XBaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity must match the selector: one of the other class makes the cast throw
        // ClassCastException at click time, not at construction.
        if (this.selector == 0) {
            PeopleStatusListActivity.onPrimaryClick((PeopleStatusListActivity) this.activity, view);
        } else {
            PeopleTypeInfoActivity.onPrimaryClick((PeopleTypeInfoActivity) this.activity, view);
        }
    }
}
