/*
 * Shared click listener for dialog buttons built by DialogUtils. The kind code picks which of
 * twenty static confirm handlers receives the dialog, its result callback and the clicked view.
 * The two constructors differ only in parameter order and fill the same three fields, so for a
 * given kind either one gives the same dispatch.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.norvotec.jd831.utils.DialogUtils;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogUtils.OnResult onResult;
    /**
     * Values 0 to 18 select named handlers. Every other value, negative ones included, reaches the
     * call dialog handler in the default branch.
     */
    public final int kind;

    public DialogConfirmClickListener(Dialog dialog, DialogUtils.OnResult onResult, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.onResult = onResult;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click and the
        // cases never fall through.
        switch (this.kind) {
            case 0:
                DialogUtils.confirmYuYinDialog(this.dialog, this.onResult, view);
                return;
            case 1:
                DialogUtils.confirmSureOptions2(this.dialog, this.onResult, view);
                return;
            case 2:
                DialogUtils.confirmPhotoOne(this.dialog, this.onResult, view);
                return;
            case 3:
                DialogUtils.confirmPhotoDialogSelect(this.dialog, this.onResult, view);
                return;
            case 4:
                DialogUtils.confirmSystemDialog(this.dialog, this.onResult, view);
                return;
            case 5:
                DialogUtils.confirmRegionDelete(this.dialog, this.onResult, view);
                return;
            case 6:
                DialogUtils.confirmSureOptions3(this.dialog, this.onResult, view);
                return;
            case 7:
                DialogUtils.confirmWenJuanDialog(this.dialog, this.onResult, view);
                return;
            case 8:
                DialogUtils.agreePrivacyPolicy(this.dialog, this.onResult, view);
                return;
            case 9:
                DialogUtils.confirmBaoBeiZysx(this.dialog, this.onResult, view);
                return;
            case 10:
                DialogUtils.confirmMapGaode(this.dialog, this.onResult, view);
                return;
            case 11:
                DialogUtils.confirmMapBaidu(this.dialog, this.onResult, view);
                return;
            case 12:
                DialogUtils.confirmLineCall(this.dialog, this.onResult, view);
                return;
            case 13:
                DialogUtils.confirmResultDialog(this.dialog, this.onResult, view);
                return;
            case 14:
                DialogUtils.confirmReadNoOp(this.dialog, this.onResult, view);
                return;
            case 15:
                DialogUtils.confirmSureOptions2CenterResult(this.dialog, this.onResult, view);
                return;
            case 16:
                DialogUtils.confirmRescindDialogYes(this.dialog, this.onResult, view);
                return;
            case 17:
                DialogUtils.confirmRescindDialogNo(this.dialog, this.onResult, view);
                return;
            case 18:
                DialogUtils.confirmVideoError(this.dialog, this.onResult, view);
                return;
            // Kind 19 and any value outside 0 to 18 end up here, so a mistyped kind opens the call
            // path silently instead of failing.
            default:
                DialogUtils.confirmCallDialog(this.dialog, this.onResult, view);
                return;
        }
    }

    /**
     * Gives the same result as the first constructor with dialog and callback swapped in the
     * argument list; the kind must still be given explicitly.
     */
    public DialogConfirmClickListener(DialogUtils.OnResult onResult, Dialog dialog, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.dialog = dialog;
    }
}
