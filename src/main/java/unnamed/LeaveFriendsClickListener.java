/*
 * Turns a click on a LeaveFriendsActivity view into a call to its save handler when caseIndex is
 * 0, or to its add handler for any other value. The activity and the clicked view are passed on
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.leave.LeaveFriendsActivity;

public final class LeaveFriendsClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final LeaveFriendsActivity activity;

    public LeaveFriendsClickListener(LeaveFriendsActivity leaveFriendsActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = leaveFriendsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                LeaveFriendsActivity.onSaveClick(this.activity, view);
                return;
            }
        }
        LeaveFriendsActivity.onAddClick(this.activity, view);
    }
}
