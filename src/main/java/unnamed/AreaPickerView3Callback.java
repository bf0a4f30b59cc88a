package unnamed;

import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

public final class AreaPickerView3Callback implements AreaPickerView3Dialog.AreaPickerViewCallback {
    public final int kind;
    public final TextView firstView;
    public final String[] names;
    public final String[] otherNames;
    public final TextView secondView;

    /**
     * The arrays are stored by reference, so changes made to them after construction are what the
     * handler sees.
     */
    public AreaPickerView3Callback(String[] names, TextView firstView, TextView secondView, String[] otherNames, int kind) {
        this.kind = kind;
        this.names = names;
        this.firstView = firstView;
        this.secondView = secondView;
        this.otherNames = otherNames;
    }

    @Override // com.norvotec.jd831.widget.AreaPickerView3Dialog.AreaPickerViewCallback
    public final void callback(List list, List extraList) {
        // Kind 0 picks onLlsAreaPicked, kind 1 onWaterIndustryPicked, and every other value
        // onWaterCompanyPicked.
        switch (this.kind) {
            case 0:
                DialogUtils.onLlsAreaPicked(this.names, this.firstView, this.secondView, this.otherNames, list, extraList);
                break;
            case 1:
                DialogUtils.onWaterIndustryPicked(this.names, this.firstView, this.secondView, this.otherNames, list, extraList);
                break;
            default:
                DialogUtils.onWaterCompanyPicked(this.names, this.firstView, this.secondView, this.otherNames, list, extraList);
                break;
        }
    }
}
