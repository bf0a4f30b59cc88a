/*
 * Dispatches clicks on FindPassNewActivity views to four static handlers, with the clicked view
 * passed on. The stored mode picks one handler per instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.FindPassNewActivity;

// Click listener for FindPassNewActivity buttons
public final class FindPassNewClickListener implements View.OnClickListener {
    public final FindPassNewActivity owner;
    public final int mode;

    public FindPassNewClickListener(FindPassNewActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 runs onBackClick, 1 onShowPwdClick and 2 onCodeClick; any other value, such as 3
        // or -1, runs onNextClick.
        switch (mode) {
            case 0: FindPassNewActivity.onBackClick(owner, v); break;
            case 1: FindPassNewActivity.onShowPwdClick(owner, v); break;
            case 2: FindPassNewActivity.onCodeClick(owner, v); break;
            default: FindPassNewActivity.onNextClick(owner, v); break;
        }
    }
}
