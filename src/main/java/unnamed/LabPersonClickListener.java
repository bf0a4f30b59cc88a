/*
 * Click listener that holds an XBaseActivity and casts it to the concrete activity the chosen
 * route expects. Index 0 calls LabRegionActivity.onSaveClick and any other value calls
 * PersonListActivity.handleFabClick.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.LabRegionActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonListActivity;

public final class LabPersonClickListener implements View.OnClickListener {
    public final int index;
    public final XBaseActivity activity;

    public LabPersonClickListener(XBaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                // This cast throws ClassCastException at click time if the stored activity is not
                // a LabRegionActivity, so the index must match the activity passed in.
                LabRegionActivity.onSaveClick((LabRegionActivity) this.activity, v);
                break;
            }
            default: {
                PersonListActivity.handleFabClick((PersonListActivity) this.activity, v);
                break;
            }
        }
    }
}
