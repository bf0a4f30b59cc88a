/*
 * Click listener for an assessment-entry form. Each instance is bound to one control through its
 * kind and forwards the activity and the clicked view to the matching static handler: risk level,
 * risk type, test result, test type or work choice.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;

public final class PingGuNewAddClickListener implements View.OnClickListener {
    /**
     * 0 to 3 are matched explicitly; 4 or any other value reaches onWorkChoiceClick.
     */
    public final int kind;
    public final PingGuNewAddActivity activity;

    public PingGuNewAddClickListener(PingGuNewAddActivity pingGuNewAddActivity, int kind) {
        this.kind = kind;
        activity = pingGuNewAddActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PingGuNewAddActivity.showRiskLevelDialog(activity, view);
                break;
            case 1:
                PingGuNewAddActivity.onRiskTypeClick(activity, view);
                break;
            case 2:
                PingGuNewAddActivity.onTestResultClick(activity, view);
                break;
            case 3:
                PingGuNewAddActivity.onTestTypeClick(activity, view);
                break;
            default:
                PingGuNewAddActivity.onWorkChoiceClick(activity, view);
                break;
        }
    }
}
