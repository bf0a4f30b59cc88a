/*
 * Holds off binding a dialog selection until the dialog reports success. The text view, dialog and
 * item array captured at construction are then handed to one of three DialogUtils methods. The
 * listener reads none of these values itself, so DialogUtils receives whatever the array holds
 * when onSuccess fires.
 */
package unnamed;

import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

/**
 * Dialog selection listener that hands the text view, dialog and items to DialogUtils.
 * mode 0 = bindWuShuiPerson2, 1 = bindHairPerson, other = bindWuShuiPerson.
 */
public final class DialogButtonListener implements BaseZiDianDialog.OnClickDataListener {

    public final int mode;
    public final TextView textView;
    public final BaseZiDianDialog dialog;
    /**
     * Kept by reference, so changes made to the array after construction are visible to the
     * handler.
     */
    public final String[] items;

    public DialogButtonListener(TextView textView, BaseZiDianDialog dialog, String[] items, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void onSuccess() {
        switch (mode) {
            case 0:
                DialogUtils.bindWuShuiPerson2(textView, dialog, items);
                break;
            case 1:
                DialogUtils.bindHairPerson(textView, dialog, items);
                break;
            default:
                DialogUtils.bindWuShuiPerson(textView, dialog, items);
                break;
        }
    }
}
