/*
 * Click listener for a PeoClaimInfoActivity that passes the activity and the clicked View to one
 * of three static handlers chosen by index: 0 goes to onSubmitClick, 1 to onChooseWorkClick and
 * any other value to onAreaClick.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.PeoClaimInfoActivity;

public final class PeoClaimInfoClickListener implements View.OnClickListener {
    public final int index;
    public final PeoClaimInfoActivity activity;

    public PeoClaimInfoClickListener(PeoClaimInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                PeoClaimInfoActivity.onSubmitClick(this.activity, v);
                break;
            }
            case 1: {
                PeoClaimInfoActivity.onChooseWorkClick(this.activity, v);
                break;
            }
            default: {
                PeoClaimInfoActivity.onAreaClick(this.activity, v);
                break;
            }
        }
    }
}
