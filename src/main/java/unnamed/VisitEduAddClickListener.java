package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;

/**
 * Sends a click to a static handler of VisitEduAddActivity, chosen by the action given at
 * construction.
 */
public final class VisitEduAddClickListener implements View.OnClickListener {
    public final int action;
    public final VisitEduAddActivity activity;

    public VisitEduAddClickListener(VisitEduAddActivity visitEduAddActivity, int action) {
        this.action = action;
        this.activity = visitEduAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        VisitEduAddActivity visitEduAddActivity = this.activity;
        // Values 0 to 5 each have a fixed handler. Any other value opens the map picker, so that
        // one is not tied to 6.
        switch (action) {
            case 0:
                VisitEduAddActivity.onVisitTypeClicked(visitEduAddActivity, view);
                return;
            case 1:
                VisitEduAddActivity.onDateClicked(visitEduAddActivity, view);
                return;
            case 2:
                VisitEduAddActivity.onSubmitClicked(visitEduAddActivity, view);
                return;
            case 3:
                VisitEduAddActivity.onAreaClicked(visitEduAddActivity, view);
                return;
            case 4:
                VisitEduAddActivity.openVisitContentInput(visitEduAddActivity, view);
                return;
            case 5:
                VisitEduAddActivity.onWorkNameClicked(visitEduAddActivity, view);
                return;
            default:
                VisitEduAddActivity.openMapPicker(visitEduAddActivity, view);
                return;
        }
    }
}
