package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.YbbhChoiceListActivity;

/**
 * Mode 0 selects every choice; any other value confirms, so the confirm button may be built with
 * any non-zero mode.
 */
public final class YbbhChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final YbbhChoiceListActivity activity;

    public YbbhChoiceClickListener(YbbhChoiceListActivity it, int mode) {
        this.mode = mode;
        this.activity = it;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        YbbhChoiceListActivity it = this.activity;
        switch (mode) {
            case 0: YbbhChoiceListActivity.selectAllChoices(it, view); break;
            default: YbbhChoiceListActivity.confirmChoice(it, view);
        }
    }
}
