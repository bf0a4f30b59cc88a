package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

/**
 * Cancel and confirm listener for AreaPickerViewTuJinDialog.
 */
public final class AreaTuJinClickListener implements View.OnClickListener {
    public final int type;
    public final AreaPickerViewTuJinDialog dialog;

    public AreaTuJinClickListener(AreaPickerViewTuJinDialog areaPickerViewTuJinDialog, int i) {
        this.type = i;
        this.dialog = areaPickerViewTuJinDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AreaPickerViewTuJinDialog areaPickerViewTuJinDialog = this.dialog;
        // Type 0 cancels. Every other value, not just 1, confirms.
        switch (i) {
            case 0:
                AreaPickerViewTuJinDialog.onCancelClick(areaPickerViewTuJinDialog, view);
                return;
            default:
                AreaPickerViewTuJinDialog.onConfirmClick(areaPickerViewTuJinDialog, view);
                return;
        }
    }
}
