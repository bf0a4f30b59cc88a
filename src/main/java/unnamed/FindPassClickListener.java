/*
 * Forwards a click on FindPassActivity's buttons to one of its static handlers, picked by kind.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.FindPassActivity;

/**
 * FindPassActivity 的按钮点击,kind 决定调用哪个处理方法。
 */
public final class FindPassClickListener implements View.OnClickListener {

    public final FindPassActivity activity;
    public final int kind;

    public FindPassClickListener(FindPassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 goes back and 1 sends the code; 2 and any other value run onNextClick.
        switch (kind) {
            case 0: FindPassActivity.onBackClick(activity, v); break;
            case 1: FindPassActivity.onSendCodeClick(activity, v); break;
            default: FindPassActivity.onNextClick(activity, v); break;
        }
    }
}
