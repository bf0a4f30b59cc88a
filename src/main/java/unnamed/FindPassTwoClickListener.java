/*
 * Click listener for a FindPassTwoActivity screen. Mode 0 calls the confirm handler and any other
 * mode calls the back handler, each with the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.FindPassTwoActivity;

public final class FindPassTwoClickListener implements View.OnClickListener {
    public final int mode;
    public final FindPassTwoActivity activity;

    public FindPassTwoClickListener(FindPassTwoActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: FindPassTwoActivity.onConfirmClick(this.activity, view); break;
            default: FindPassTwoActivity.onBackClick(this.activity, view);
        }
    }
}
