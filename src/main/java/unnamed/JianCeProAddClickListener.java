/*
 * Forwards clicks on the add screen to one of two button handlers, passing the screen captured at
 * construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;

public final class JianCeProAddClickListener implements View.OnClickListener {
    public final int type;
    public final JianCeProAddActivity activity;

    public JianCeProAddClickListener(JianCeProAddActivity jianCeProAddActivity, int type) {
        this.type = type;
        this.activity = jianCeProAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the first button handler; any other value selects the second.
        switch (this.type) {
            case 0:
                JianCeProAddActivity.onFirstButtonClick(this.activity, view);
                return;
            default:
                JianCeProAddActivity.onSecondButtonClick(this.activity, view);
                return;
        }
    }
}
