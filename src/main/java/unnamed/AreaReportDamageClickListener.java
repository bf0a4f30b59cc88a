/*
 * Click listener for AreaReportDamageActivity. Index 0 submits and any other index opens the
 * reason input, each receiving the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.area.AreaReportDamageActivity;

public final class AreaReportDamageClickListener implements View.OnClickListener {
    public final int index;
    public final AreaReportDamageActivity activity;

    public AreaReportDamageClickListener(AreaReportDamageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                AreaReportDamageActivity.openReasonInput(this.activity, view);
                return;
            }
            // Case 0 exits the switch and reaches the submit call below. Other indices return from
            // the default branch first.
            case 0: 
        }
        AreaReportDamageActivity.onSubmitClick(this.activity, view);
    }
}
