/*
 * Lets two buttons of ShouYangAddActivity share one listener class, routing a click either to
 * adding a blank item or to submitting the sample data.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.ShouYangAddActivity;

// Click listener for ShouYangAddActivity buttons; type selects the handler
public final class ShouYangAddClickListener implements View.OnClickListener {
    public final int type;
    public final ShouYangAddActivity activity;

    public ShouYangAddClickListener(ShouYangAddActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Type 0 adds; any other value, not just 1, submits, so a wrong type sends data instead of
        // adding a row.
        switch (type) {
            case 0:
                ShouYangAddActivity.addBlankBhItem(activity, view);
                break;
            default:
                ShouYangAddActivity.submitSampleData(activity, view);
                break;
        }
    }
}
