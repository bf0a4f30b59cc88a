/*
 * Dispatches clicks in VisitEduAddActivity to seven static handlers by action code. The handlers
 * cover visit type, date, submit, area, visit content input, work name and the map picker.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;

public final class VisitEduAddClickListener implements View.OnClickListener {
    public final int action;
    public final VisitEduAddActivity activity;

    public VisitEduAddClickListener(VisitEduAddActivity visitEduAddActivity, int action) {
        this.action = action;
        this.activity = visitEduAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The map picker is the default, so code 6 and any value outside 0 to 5 open it. A new
        // code needs its own case above the default; otherwise it opens the map.
        switch (this.action) {
            case 0:
                VisitEduAddActivity.onVisitTypeClicked(this.activity, view);
                return;
            case 1:
                VisitEduAddActivity.onDateClicked(this.activity, view);
                return;
            case 2:
                VisitEduAddActivity.onSubmitClicked(this.activity, view);
                return;
            case 3:
                VisitEduAddActivity.onAreaClicked(this.activity, view);
                return;
            case 4:
                VisitEduAddActivity.openVisitContentInput(this.activity, view);
                return;
            case 5:
                VisitEduAddActivity.onWorkNameClicked(this.activity, view);
                return;
            default:
                VisitEduAddActivity.openMapPicker(this.activity, view);
                return;
        }
    }
}
