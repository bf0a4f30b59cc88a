/*
 * Click listener bound to one offline list row and its record, which passes the row holder, the
 * record and the clicked view to one of two static handlers on OfflineListHolder.ViewHolder.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.lixian.OfflineListHolder;
import com.norvotec.jd831.ui.works.lixian.OfflineRecord;

public final class OfflineClickListener implements View.OnClickListener {

    public final int kind;
    public final OfflineListHolder.ViewHolder holder;
    public final OfflineRecord record;

    public OfflineClickListener(OfflineListHolder.ViewHolder viewHolder, OfflineRecord record, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 picks onFirstRecordClick; any other value picks onSecondRecordClick, so kind 1
        // and kind 7 behave the same.
        switch (this.kind) {
            case 0 -> OfflineListHolder.ViewHolder.onFirstRecordClick(this.holder, this.record, view);
            default -> OfflineListHolder.ViewHolder.onSecondRecordClick(this.holder, this.record, view);
        }
    }
}
