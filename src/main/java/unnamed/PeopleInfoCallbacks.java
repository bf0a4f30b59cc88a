/*
 * Combines a NestedScrollView scroll listener and a two-string dialog result for one
 * PeopleInfoActivity, forwarding each to a static handler on it.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;

public final class PeopleInfoCallbacks implements NestedScrollView.OnScrollChangeListener, DialogUtils.OnResult {
    /**
     * Read only by onSuccess: 1 picks the secondary handler, while 0 and every other value pick
     * the primary one; scroll events ignore it.
     */
    public final int action;
    public final PeopleInfoActivity activity;

    public PeopleInfoCallbacks(PeopleInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.action) {
            case 1:
                PeopleInfoActivity.onSecondaryDialogResult(this.activity, first, second);
                return;
            default:
                PeopleInfoActivity.onPrimaryDialogResult(this.activity, first, second);
                return;
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // All four offsets pass through as given, so the handler can work out the change itself,
        // for example scrollY 300 after oldScrollY 200 is a change of 100.
        PeopleInfoActivity.onScrollChanged(this.activity, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
