/*
 * Handles the buttons of a signature-choice dialog. caseIndex 0 selects the person's own
 * signature, 1 selects the guardian's, and any other value cancels. Each branch passes the result
 * listener, the dialog and the clicked view to the matching static DialogUtils method.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;

public final class SignatureSelectClickListener implements View.OnClickListener {

    public final int caseIndex;

    public final DialogUtils.OnSignatureSelectResult result;
    public final Dialog dialog;

    public SignatureSelectClickListener(DialogUtils.OnSignatureSelectResult onSignatureSelectResult, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.result = onSignatureSelectResult;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                DialogUtils.selectSelfSignature(this.result, this.dialog, view);
                return;
            }
            case 1: {
                DialogUtils.selectGuardianSignature(this.result, this.dialog, view);
                return;
            }
        }
        DialogUtils.cancelSignatureSelect(this.result, this.dialog, view);
    }
}
