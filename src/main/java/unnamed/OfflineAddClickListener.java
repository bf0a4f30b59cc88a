/*
 * Sends OfflineAddActivity view clicks to either the save handler or the inspection-result
 * handler, chosen by the mode stored at construction.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.lixian.OfflineAddActivity;

public final class OfflineAddClickListener implements View.OnClickListener {
    public final OfflineAddActivity owner;
    public final int mode;

    public OfflineAddClickListener(OfflineAddActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 saves; any other value goes to onInspectionResultClick.
        switch (mode) {
            case 0: OfflineAddActivity.onSaveClick(owner, v); break;
            default: OfflineAddActivity.onInspectionResultClick(owner, v); break;
        }
    }
}
