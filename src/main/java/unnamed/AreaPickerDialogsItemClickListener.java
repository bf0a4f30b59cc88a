/*
 * Routes item clicks from area and cause list adapters to static handlers on the dialog that built
 * the listener. The constructor fixes a dialog and an integer mode. An AreaEntity click uses the
 * mode to pick which picker class's handler gets the item and position, and a CauseEntity click
 * goes to the cause picker. The dialog is cast to the class each branch expects, so mode and
 * dialog type must be chosen together.
 */
package unnamed;

import android.app.Dialog;

import com.norvotec.jd831.adapter.CaseAdapter;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CauseEntity;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;
import com.norvotec.jd831.widget.AreaPickerView2Dialog;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.AreaPickerView4Dialog;
import com.norvotec.jd831.widget.AreaPickerView5Dialog;
import com.norvotec.jd831.widget.AreaPickerView6Dialog;
import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.AreaPickerViewQuDialog;
import com.norvotec.jd831.widget.AreaPickerViewStartOrEndDialog;
import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;

public final class AreaPickerDialogsItemClickListener implements ProvinceAdapter.OnItemClickListener, CaseAdapter.OnItemClickListener {
    /**
     * Used only by onItemClick(AreaEntity, int) and fixed at construction, so one instance always
     * sends clicks to the same dialog class.
     */
    public final int mode;
    /**
     * Cast on every click to the concrete picker class of the active branch; a dialog of any other
     * class makes the cast throw ClassCastException.
     */
    public final Dialog dialog;

    public AreaPickerDialogsItemClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(CauseEntity item, int position) {
        // Ignores mode: every cause click casts the dialog to the cause picker, whatever mode the
        // instance was built with.
        AreaPickerViewCauseDialog.onSheQuPicked((AreaPickerViewCauseDialog) this.dialog, item, position);
    }

    @Override
    public final void onItemClick(AreaEntity item, int position) {
        switch (this.mode) {
            case 0: AreaPickerView1Dialog.onLastLevelSelected((AreaPickerView1Dialog) this.dialog, item, position); break;
            case 1: AreaPickerView2Dialog.onSheQuItemClicked((AreaPickerView2Dialog) this.dialog, item, position); break;
            case 2: AreaPickerView3Dialog.onSheItemPicked((AreaPickerView3Dialog) this.dialog, item, position); break;
            case 3: AreaPickerView4Dialog.onSheSelected((AreaPickerView4Dialog) this.dialog, item, position); break;
            case 4: AreaPickerView5Dialog.onTownPicked((AreaPickerView5Dialog) this.dialog, item, position); break;
            case 5: AreaPickerView6Dialog.onSheItemSelected((AreaPickerView6Dialog) this.dialog, item, position); break;
            case 7: AreaPickerViewDialog.selectCommunity((AreaPickerViewDialog) this.dialog, item, position); break;
            case 8: AreaPickerViewQuDialog.onSheItemSelected((AreaPickerViewQuDialog) this.dialog, item, position); break;
            case 9: AreaPickerViewStartOrEndDialog.onCountyItemSelected((AreaPickerViewStartOrEndDialog) this.dialog, item, position); break;
            // There is no case 6, so mode 6, negative modes and anything above 9 all land here;
            // for example, mode 6 calls onSheItemPickedFromCreate on a TuJin dialog.
            default: AreaPickerViewTuJinDialog.onSheItemPickedFromCreate((AreaPickerViewTuJinDialog) this.dialog, item, position);
        }
    }
}
