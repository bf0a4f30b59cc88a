/*
 * Click listener for RongQiEditActivity whose kind, fixed at construction, picks which of seven
 * static activity handlers receives the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiEditActivity;

public final class RongQiEditClickListener implements View.OnClickListener {
    public final int kind;

    public RongQiEditClickListener(RongQiEditActivity rongQiEditActivity, int kind) {
        this.kind = kind;
        this.activity = rongQiEditActivity;
    }

    public final RongQiEditActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 reach onHxpClickFromClear and onUnitClickFromClear, while kinds 2 and 4
        // reach onHxpClick and onUnitClick, so each of those fields can be driven two ways. Any
        // kind outside 0 to 5, for example 6, calls onRqbhRetryClick.
        switch (this.kind) {
            case 0:
                RongQiEditActivity.onHxpClickFromClear(this.activity, view);
                return;
            case 1:
                RongQiEditActivity.onUnitClickFromClear(this.activity, view);
                return;
            case 2:
                RongQiEditActivity.onHxpClick(this.activity, view);
                return;
            case 3:
                RongQiEditActivity.onCkClick(this.activity, view);
                return;
            case 4:
                RongQiEditActivity.onUnitClick(this.activity, view);
                return;
            case 5:
                RongQiEditActivity.onSubmitClick(this.activity, view);
                return;
            default:
                RongQiEditActivity.onRqbhRetryClick(this.activity, view);
                return;
        }
    }
}
