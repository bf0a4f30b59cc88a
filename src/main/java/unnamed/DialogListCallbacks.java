/*
 * Receives a ZiDian data list from FactoryUtils and shows it in one of three DialogUtils dialogs.
 * The dialog gets the given activity, target TextView and name array, and the mode fixes the
 * dialog style. The list arrives untyped and is passed on as is.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class DialogListCallbacks implements FactoryUtils.OnZiDianDataCallback {
    public final Activity activity;
    public final String[] names;
    public final TextView view;
    public final int mode;

    public DialogListCallbacks(Activity activity, TextView view, String[] names, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.names = names;
    }

    @Override
    public void onSuccess(List list) {
        // Mode 0 opens the picker dialog and 1 the choice dialog; any other value opens the list
        // dialog.
        switch (mode) {
            case 0: DialogUtils.showZiDianPickerDialog(activity, view, names, list); break;
            case 1: DialogUtils.showZiDianChoiceDialog(activity, view, names, list); break;
            default: DialogUtils.showZiDianListDialog(activity, view, names, list); break;
        }
    }
}
