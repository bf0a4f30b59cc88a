package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;

/**
 * One class serves sixteen click targets on RqHcListActivity. The type code given at construction
 * selects the handler.
 */
public final class RqHcClickListener implements View.OnClickListener {
    public final int type;
    public final RqHcListActivity activity;

    public RqHcClickListener(RqHcListActivity rqHcListActivity, int i) {
        this.type = i;
        this.activity = rqHcListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RqHcListActivity rqHcListActivity = this.activity;
        // Codes 0 to 14 map in order to the first through fifteenth handlers. Every other value,
        // including negatives and anything above 15, runs the sixteenth handler. A new code added
        // without its own case would therefore run the sixteenth handler without any error.
        switch (i) {
            case 0:
                RqHcListActivity.onFirstViewClick(rqHcListActivity, view);
                return;
            case 1:
                RqHcListActivity.onSecondViewClick(rqHcListActivity, view);
                return;
            case 2:
                RqHcListActivity.onThirdViewClick(rqHcListActivity, view);
                return;
            case 3:
                RqHcListActivity.onFourthViewClick(rqHcListActivity, view);
                return;
            case 4:
                RqHcListActivity.onFifthViewClick(rqHcListActivity, view);
                return;
            case 5:
                RqHcListActivity.onSixthViewClick(rqHcListActivity, view);
                return;
            case 6:
                RqHcListActivity.onSeventhViewClick(rqHcListActivity, view);
                return;
            case 7:
                RqHcListActivity.onEighthViewClick(rqHcListActivity, view);
                return;
            case 8:
                RqHcListActivity.onNinthViewClick(rqHcListActivity, view);
                return;
            case 9:
                RqHcListActivity.onTenthViewClick(rqHcListActivity, view);
                return;
            case 10:
                RqHcListActivity.onEleventhViewClick(rqHcListActivity, view);
                return;
            case 11:
                RqHcListActivity.onTwelfthViewClick(rqHcListActivity, view);
                return;
            case 12:
                RqHcListActivity.onThirteenthViewClick(rqHcListActivity, view);
                return;
            case 13:
                RqHcListActivity.onFourteenthViewClick(rqHcListActivity, view);
                return;
            case 14:
                RqHcListActivity.onFifteenthViewClick(rqHcListActivity, view);
                return;
            default:
                RqHcListActivity.onSixteenthViewClick(rqHcListActivity, view);
                return;
        }
    }
}
