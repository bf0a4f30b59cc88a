/*
 * Shares one click listener class among four care screens. The stored XBaseActivity is cast to the
 * screen that the index names and passed, with the clicked view, to that screen's static handler.
 * Because the field is typed as the common base class, the index and activity pairing is checked
 * only by the cast when a click arrives.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyListActivity;
import com.norvotec.jd831.ui.works.care.TrainingSituationActivity;

// Dispatches a click to the handler selected by index.
public final class XBaseActivityClickListener implements View.OnClickListener {
    /**
     * 0 to 2 name CareNoInfoActivity, CareOnePeoPolicyInfoActivity and
     * CareOnePeoPolicyListActivity in order; any other value names TrainingSituationActivity.
     */
    public final int index;
    public final XBaseActivity activity;

    public XBaseActivityClickListener(final XBaseActivity activity, final int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // A mismatch throws ClassCastException on click; for example, index 2 with a
        // CareNoInfoActivity instance fails in the cast to CareOnePeoPolicyListActivity.
        switch (this.index) {
            case 0:
                CareNoInfoActivity.onSubmitClick((CareNoInfoActivity) this.activity, view);
                break;
            case 1:
                CareOnePeoPolicyInfoActivity.onRightButtonClick((CareOnePeoPolicyInfoActivity) this.activity, view);
                break;
            case 2:
                CareOnePeoPolicyListActivity.onFabClick((CareOnePeoPolicyListActivity) this.activity, view);
                break;
            default:
                TrainingSituationActivity.onSaveClick((TrainingSituationActivity) this.activity, view);
                break;
        }
    }
}
