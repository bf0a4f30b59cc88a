package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;

/**
 * Click listener for two buttons of JianCeProAddActivity.
 */
public final class JianCeProAddClickListener implements View.OnClickListener {
    public final int type;
    public final JianCeProAddActivity activity;

    public JianCeProAddClickListener(JianCeProAddActivity jianCeProAddActivity, int i) {
        this.type = i;
        this.activity = jianCeProAddActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        JianCeProAddActivity jianCeProAddActivity = this.activity;
        // Only 0 selects the first button handler. Every other code goes to the second.
        switch (i) {
            case 0:
                JianCeProAddActivity.onFirstButtonClick(jianCeProAddActivity, view);
                return;
            default:
                JianCeProAddActivity.onSecondButtonClick(jianCeProAddActivity, view);
                return;
        }
    }
}
