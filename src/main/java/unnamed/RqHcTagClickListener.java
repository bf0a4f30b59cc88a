package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcTagSelectActivity;

public final class RqHcTagClickListener implements View.OnClickListener {
    // Picks which click handler of the activity is called
    public final int selector;
    public final RqHcTagSelectActivity activity;

    public RqHcTagClickListener(RqHcTagSelectActivity rqHcTagSelectActivity, int i) {
        this.selector = i;
        this.activity = rqHcTagSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        RqHcTagSelectActivity rqHcTagSelectActivity = this.activity;
        // 0 goes to the primary handler and 1 to the secondary one. Every other value, such as 2
        // or a negative, goes to the tertiary handler.
        if (i == 0) {
            RqHcTagSelectActivity.onPrimaryClick(rqHcTagSelectActivity, view);
        } else if (i != 1) {
            RqHcTagSelectActivity.onTertiaryClick(rqHcTagSelectActivity, view);
        } else {
            RqHcTagSelectActivity.onSecondaryClick(rqHcTagSelectActivity, view);
        }
    }
}
