/*
 * Click listener for a tag remark. Mode 0 calls the tag handler and any other mode calls the icon
 * handler. Both get the activity, the FrameLayout and the title captured at construction, plus the
 * clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

public final class TaskDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final RqHcTaskDetailActivity activity;
    public final String title;
    public final FrameLayout layout;

    public TaskDetailClickListener(RqHcTaskDetailActivity it, FrameLayout fl, String title, int mode) {
        this.mode = mode;
        this.activity = it;
        this.layout = fl;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: RqHcTaskDetailActivity.onTagRemarkClick(this.activity, this.layout, this.title, view); break;
            default: RqHcTaskDetailActivity.onTagRemarkIconClick(this.activity, this.layout, this.title, view);
        }
    }
}
