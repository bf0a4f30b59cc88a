package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;

/**
 * Click listener for the three options on PeopleTypeTwoActivity.
 */
public final class PeopleTypeClickListener implements View.OnClickListener {
    public final int type;
    public final PeopleTypeTwoActivity activity;

    public PeopleTypeClickListener(PeopleTypeTwoActivity peopleTypeTwoActivity, int type) {
        this.type = type;
        this.activity = peopleTypeTwoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 select the first and second option. Every other value selects the third.
        switch (this.type) {
            case 0:
                PeopleTypeTwoActivity.onFirstOptionClick(this.activity, view);
                return;
            case 1:
                PeopleTypeTwoActivity.onSecondOptionClick(this.activity, view);
                return;
            default:
                PeopleTypeTwoActivity.onThirdOptionClick(this.activity, view);
                return;
        }
    }
}
