/*
 * Routes clicks on a list screen to one of sixteen handlers on that screen, chosen by the integer
 * given at construction. The screen instance travels with each call.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcListActivity;

public final class RqHcClickListener implements View.OnClickListener {
    public final int type;
    public final RqHcListActivity activity;

    public RqHcClickListener(RqHcListActivity rqHcListActivity, int type) {
        this.type = type;
        this.activity = rqHcListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 14 map in order to the first through fifteenth handler, so the handler's
        // position is the value plus one; for example, type 7 reaches the eighth. Every other
        // value, including 15, any negative number and anything above 15, reaches the sixteenth
        // handler. A new handler therefore needs a case inserted before default rather than
        // relying on the next number.
        switch (this.type) {
            case 0:
                RqHcListActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                RqHcListActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                RqHcListActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                RqHcListActivity.onFourthViewClick(this.activity, view);
                return;
            case 4:
                RqHcListActivity.onFifthViewClick(this.activity, view);
                return;
            case 5:
                RqHcListActivity.onSixthViewClick(this.activity, view);
                return;
            case 6:
                RqHcListActivity.onSeventhViewClick(this.activity, view);
                return;
            case 7:
                RqHcListActivity.onEighthViewClick(this.activity, view);
                return;
            case 8:
                RqHcListActivity.onNinthViewClick(this.activity, view);
                return;
            case 9:
                RqHcListActivity.onTenthViewClick(this.activity, view);
                return;
            case 10:
                RqHcListActivity.onEleventhViewClick(this.activity, view);
                return;
            case 11:
                RqHcListActivity.onTwelfthViewClick(this.activity, view);
                return;
            case 12:
                RqHcListActivity.onThirteenthViewClick(this.activity, view);
                return;
            case 13:
                RqHcListActivity.onFourteenthViewClick(this.activity, view);
                return;
            case 14:
                RqHcListActivity.onFifteenthViewClick(this.activity, view);
                return;
            default:
                RqHcListActivity.onSixteenthViewClick(this.activity, view);
                return;
        }
    }
}
