package unnamed;

import android.view.View;

import com.norvotec.jd831.widget.AreaPickerView6Dialog;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class AreaPickerView6ClickListener    implements View.OnClickListener {

    public final int type;
    public final AreaPickerView6Dialog dialog;

    public AreaPickerView6ClickListener(AreaPickerView6Dialog areaPickerView6Dialog, int i) {
        this.type = i;
        this.dialog = areaPickerView6Dialog;
    }

    /**
     * Click dispatcher for the dialog rather than an activity; the clicked view is forwarded.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        AreaPickerView6Dialog areaPickerView6Dialog = this.dialog;
        // Type 0 runs d; any other value runs k.
        switch (i) {
            case 0:
                AreaPickerView6Dialog.d(areaPickerView6Dialog, view);
                return;
            default:
                AreaPickerView6Dialog.k(areaPickerView6Dialog, view);
                return;
        }
    }
}
