/*
 * Routes clicks from several views of one AreaPickerViewGradeDialog to its static handlers, so a
 * single class serves seven targets. Each instance fixes its target with the mode given at
 * construction, and the clicked view is passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerViewGradeDialog;

// Click listener for the views of AreaPickerViewGradeDialog
public final class AreaPickerViewGradeClickListener implements View.OnClickListener {
    public final AreaPickerViewGradeDialog dialog;
    public final int mode;

    public AreaPickerViewGradeClickListener(AreaPickerViewGradeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Modes 2 to 5 select the province, city, county and township grades. Mode 6, and any
        // value outside 0 to 5 such as 9, selects the village grade.
        switch (mode) {
            case 0: AreaPickerViewGradeDialog.dismissOnClick(dialog, v); break;
            case 1: AreaPickerViewGradeDialog.onConfirmClick(dialog, v); break;
            case 2: AreaPickerViewGradeDialog.selectProvinceGrade(dialog, v); break;
            case 3: AreaPickerViewGradeDialog.selectCityGrade(dialog, v); break;
            case 4: AreaPickerViewGradeDialog.selectCountyGrade(dialog, v); break;
            case 5: AreaPickerViewGradeDialog.selectTownshipGrade(dialog, v); break;
            default: AreaPickerViewGradeDialog.selectVillageGrade(dialog, v); break;
        }
    }
}
