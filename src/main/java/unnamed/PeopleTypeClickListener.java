package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.edit.PeopleTypeTwoActivity;

/**
 * Click listener for the three options on PeopleTypeTwoActivity.
 */
public final class PeopleTypeClickListener implements View.OnClickListener {
    public final int type;
    public final PeopleTypeTwoActivity activity;

    public PeopleTypeClickListener(PeopleTypeTwoActivity peopleTypeTwoActivity, int i) {
        this.type = i;
        this.activity = peopleTypeTwoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PeopleTypeTwoActivity peopleTypeTwoActivity = this.activity;
        // Codes 0 and 1 select the first and second option. Every other value selects the third.
        switch (i) {
            case 0:
                PeopleTypeTwoActivity.onFirstOptionClick(peopleTypeTwoActivity, view);
                return;
            case 1:
                PeopleTypeTwoActivity.onSecondOptionClick(peopleTypeTwoActivity, view);
                return;
            default:
                PeopleTypeTwoActivity.onThirdOptionClick(peopleTypeTwoActivity, view);
                return;
        }
    }
}
