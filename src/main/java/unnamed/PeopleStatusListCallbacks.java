/*
 * Takes a ZiDian data list from FactoryUtils and shows it in PeopleStatusListActivity through
 * either the status dialog or the filtered dialog, chosen by the mode.
 */
package unnamed;

import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class PeopleStatusListCallbacks implements FactoryUtils.OnZiDianDataCallback {

    public final PeopleStatusListActivity activity;
    public final int mode;

    public PeopleStatusListCallbacks(PeopleStatusListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(List list) {
        // Mode 0 uses showStatusDialog; any other value uses showFilteredDialog.
        switch (mode) {
            case 0: PeopleStatusListActivity.showStatusDialog(activity, list); break;
            default: PeopleStatusListActivity.showFilteredDialog(activity, list); break;
        }
    }
}
