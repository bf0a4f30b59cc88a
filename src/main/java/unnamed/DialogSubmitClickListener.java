/*
 * Handles a confirm click in a DialogUtils input dialog by passing the captured EditText, context,
 * result callback and dialog, plus the clicked view, to one of two static DialogUtils methods.
 * This listener itself neither reads the text nor closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvotec.jd831.utils.DialogUtils;

/** Confirm-button listener for DialogUtils input dialogs; {@code kind} selects the handler. */
public final class DialogSubmitClickListener implements View.OnClickListener {

    public final int kind;
    public final EditText text;
    public final Context context;
    public final DialogUtils.OnResult result;
    public final Dialog dialog;

    public DialogSubmitClickListener(EditText text, Context context, DialogUtils.OnResult result, Dialog dialog, int kind) {
        this.kind = kind;
        this.text = text;
        this.context = context;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 calls saveMuBanConfirm; any other value calls submitFirstRegisterStock.
        switch (kind) {
            case 0: DialogUtils.saveMuBanConfirm(text, context, result, dialog, v); break;
            default: DialogUtils.submitFirstRegisterStock(text, context, result, dialog, v); break;
        }
    }
}
