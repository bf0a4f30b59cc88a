/*
 * Click listener for YbbhChoiceListActivity. Mode 0 selects all choices and any other mode
 * confirms the choice, each given the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.YbbhChoiceListActivity;

public final class YbbhChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final YbbhChoiceListActivity activity;

    public YbbhChoiceClickListener(YbbhChoiceListActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: YbbhChoiceListActivity.selectAllChoices(this.activity, view); break;
            default: YbbhChoiceListActivity.confirmChoice(this.activity, view);
        }
    }
}
