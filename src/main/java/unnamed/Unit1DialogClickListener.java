/*
 * Serves both buttons of Unit1Dialog. Mode 0 runs onSureClick and any other mode runs
 * onCancelClick, so only 0 confirms.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.Unit1Dialog;

public final class Unit1DialogClickListener implements View.OnClickListener {

    public final Unit1Dialog dialog;
    public final int mode;

    public Unit1DialogClickListener(Unit1Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Unit1Dialog.onSureClick(dialog, v);
                break;
            default:
                Unit1Dialog.onCancelClick(dialog, v);
                break;
        }
    }
}
