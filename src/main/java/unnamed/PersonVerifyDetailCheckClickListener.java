/*
 * Click listener type for the person verify detail check screen. Each clickable control gets an
 * instance with its own kind, and a click is forwarded with the activity and view to the matching
 * static handler. Ten handlers are reachable, one for each of kinds 0 to 8 plus the default.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;

public final class PersonVerifyDetailCheckClickListener implements View.OnClickListener {
    public final int kind;

    public PersonVerifyDetailCheckClickListener(PersonVerifyDetailCheckActivity personVerifyDetailCheckActivity, int kind) {
        this.kind = kind;
        this.activity = personVerifyDetailCheckActivity;
    }

    public final PersonVerifyDetailCheckActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each kind from 0 to 8 maps to exactly one handler. Any other value, for example 9 or a
        // negative number, runs onWorkerSignRedirectClick, so a wrong kind still runs a handler
        // instead of being ignored.
        switch (this.kind) {
            case 0:
                PersonVerifyDetailCheckActivity.onIdTypeClick(this.activity, view);
                return;
            case 1:
                PersonVerifyDetailCheckActivity.onIdentitySignPreviewClick(this.activity, view);
                return;
            case 2:
                PersonVerifyDetailCheckActivity.onWorkerSignPreviewClick(this.activity, view);
                return;
            case 3:
                PersonVerifyDetailCheckActivity.onDrugTypeClick(this.activity, view);
                return;
            case 4:
                PersonVerifyDetailCheckActivity.onPhotoClick(this.activity, view);
                return;
            case 5:
                // Identity and worker signatures each have a preview handler (kinds 1 and 2) and a
                // sign handler (kinds 5 and 6), and identity also has a dialog at kind 8. A new
                // control needs its own case before default, or it will run the redirect handler.
                PersonVerifyDetailCheckActivity.onIdentitySignClick(this.activity, view);
                return;
            case 6:
                PersonVerifyDetailCheckActivity.onWorkerSignClick(this.activity, view);
                return;
            case 7:
                PersonVerifyDetailCheckActivity.onSaveClick(this.activity, view);
                return;
            case 8:
                PersonVerifyDetailCheckActivity.onIdentitySignDialogClick(this.activity, view);
                return;
            default:
                PersonVerifyDetailCheckActivity.onWorkerSignRedirectClick(this.activity, view);
                return;
        }
    }
}
