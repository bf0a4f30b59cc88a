/*
 * Forwards long clicks to one of two static handlers on RongQiEditActivity and returns that
 * handler's boolean, which Android reads as whether the long click was consumed.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiEditActivity;

// Dispatches a long click to the handler selected by index.
public final class RongQiLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final RongQiEditActivity activity;

    public RongQiLongClickListener(final RongQiEditActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final android.view.View v) {
        // 0 selects onHxpAddClick; every other value selects onItemClick.
        switch (this.index) {
            case 0:
                return RongQiEditActivity.onHxpAddClick(this.activity, v);
            default:
                return RongQiEditActivity.onItemClick(this.activity, v);
        }
    }
}
