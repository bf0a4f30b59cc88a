/*
 * Click listener for PersonVerifyDetailActivity with seven targets. The action code chosen at
 * construction decides which of the activity's static invoke methods receives the activity and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;

public final class PersonVerifyClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PersonVerifyDetailActivity activity;

    public PersonVerifyClickListener(PersonVerifyDetailActivity personVerifyDetailActivity, int action) {
        this.action = action;
        this.activity = personVerifyDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 2 and 3 both belong to signature 1, one for the photo handler and one for the
        // click handler, while signature 2 has only code 4. Code 6 and any unlisted value reach
        // the KghProofMaterial handler.
        switch (this.action) {
            case 0:
                PersonVerifyDetailActivity.invokeRecheckClick(this.activity, view);
                return;
            case 1:
                PersonVerifyDetailActivity.invokePhotoClick(this.activity, view);
                return;
            case 2:
                PersonVerifyDetailActivity.invokeSignature1Photo(this.activity, view);
                return;
            case 3:
                PersonVerifyDetailActivity.invokeSignature1Click(this.activity, view);
                return;
            case 4:
                PersonVerifyDetailActivity.invokeSignature2Click(this.activity, view);
                return;
            case 5:
                PersonVerifyDetailActivity.invokeRegisterFormClick(this.activity, view);
                return;
            default:
                PersonVerifyDetailActivity.invokeKghProofMaterialClick(this.activity, view);
                return;
        }
    }
}
