package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;

/**
 * Sends a click to a PersonVerifyDetailActivity handler, chosen by the action given at
 * construction.
 */
public final class PersonVerifyClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PersonVerifyDetailActivity activity;

    public PersonVerifyClickListener(PersonVerifyDetailActivity personVerifyDetailActivity, int action) {
        this.action = action;
        this.activity = personVerifyDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PersonVerifyDetailActivity personVerifyDetailActivity = this.activity;
        // 0 to 5 each have a fixed handler. Any other value, not just 6, opens the proof material.
        // Signature 1 has two actions, 2 for the photo and 3 for the click.
        switch (action) {
            case 0:
                PersonVerifyDetailActivity.invokeRecheckClick(personVerifyDetailActivity, view);
                return;
            case 1:
                PersonVerifyDetailActivity.invokePhotoClick(personVerifyDetailActivity, view);
                return;
            case 2:
                PersonVerifyDetailActivity.invokeSignature1Photo(personVerifyDetailActivity, view);
                return;
            case 3:
                PersonVerifyDetailActivity.invokeSignature1Click(personVerifyDetailActivity, view);
                return;
            case 4:
                PersonVerifyDetailActivity.invokeSignature2Click(personVerifyDetailActivity, view);
                return;
            case 5:
                PersonVerifyDetailActivity.invokeRegisterFormClick(personVerifyDetailActivity, view);
                return;
            default:
                PersonVerifyDetailActivity.invokeKghProofMaterialClick(personVerifyDetailActivity, view);
                return;
        }
    }
}
