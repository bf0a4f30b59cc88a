/*
 * Routes clicks in PeopleStatusEndActivity to one of four static handlers: submit, the end-time
 * picker, openShiLiPage and the end-reason input. The action code is set once per listener
 * instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.user.edit.PeopleStatusEndActivity;

public final class PeopleStatusClickListener implements View.OnClickListener {
    public final int action;
    public final PeopleStatusEndActivity activity;

    public PeopleStatusClickListener(PeopleStatusEndActivity peopleStatusEndActivity, int action) {
        this.action = action;
        this.activity = peopleStatusEndActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 2 have their own handlers. Code 3 and any other value open the end-reason
        // input.
        switch (this.action) {
            case 0:
                PeopleStatusEndActivity.onSubmitClick(this.activity, view);
                return;
            case 1:
                PeopleStatusEndActivity.showEndTimePicker(this.activity, view);
                return;
            case 2:
                PeopleStatusEndActivity.openShiLiPage(this.activity, view);
                return;
            default:
                PeopleStatusEndActivity.openEndReasonInput(this.activity, view);
                return;
        }
    }
}
