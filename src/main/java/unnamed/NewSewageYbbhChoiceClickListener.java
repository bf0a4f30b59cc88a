/*
 * Lets one click listener class drive two buttons of YbbhChoiceListActivity, passing the stored
 * activity and the clicked view to a static activity method. Index 0 runs selectAll. Every other
 * index runs confirmSelection, so only 0 avoids confirming.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.newsewage.YbbhChoiceListActivity;

public final class NewSewageYbbhChoiceClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int index;
    public final YbbhChoiceListActivity activity;

    public NewSewageYbbhChoiceClickListener(YbbhChoiceListActivity ybbhChoiceListActivity, int index) {
        this.index = index;
        this.activity = ybbhChoiceListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                YbbhChoiceListActivity.selectAll(this.activity, view);
                return;
            default:
                YbbhChoiceListActivity.confirmSelection(this.activity, view);
                return;
        }
    }
}
