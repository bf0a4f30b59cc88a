package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;

/**
 * One listener class serves several views of the edit screen. caseIndex is fixed at construction
 * and decides which activity handler receives the click.
 */
public final class TransportPermitEditClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final TransportPermitEditActivity activity;

    public TransportPermitEditClickListener(TransportPermitEditActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.caseIndex;
        TransportPermitEditActivity activity = this.activity;
        switch (n) {
            case 0: {
                TransportPermitEditActivity.onFirstViewClick(activity, view);
                return;
            }
            case 1: {
                TransportPermitEditActivity.onSecondViewClick(activity, view);
                return;
            }
            case 2: {
                TransportPermitEditActivity.onThirdViewClick(activity, view);
                return;
            }
            case 3: {
                TransportPermitEditActivity.onFourthViewClick(activity, view);
                return;
            }
            case 4: {
                TransportPermitEditActivity.onFifthViewClick(activity, view);
                return;
            }
            case 5: {
                TransportPermitEditActivity.onSixthViewClick(activity, view);
                return;
            }
            case 6: {
                TransportPermitEditActivity.onSeventhViewClick(activity, view);
                return;
            }
        }
        // Any index outside 0 to 6, including negative ones, lands here. A new view needs its own
        // case above, or it shares this handler.
        TransportPermitEditActivity.onOtherViewClick(activity, view);
    }
}
