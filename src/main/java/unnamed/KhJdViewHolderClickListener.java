/*
 * Click listener for a KhJdListHolder.ViewHolder row, carrying the holder and the
 * AppUserListEntity fixed at construction into one of three static handlers.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhJdListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhJdViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final KhJdListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhJdViewHolderClickListener(KhJdListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 picks showGlryCallDialog and 1 picks showXyrCallDialog; any other value, including
        // negatives, goes to openReportPage.
        switch (this.type) {
            case 0:
                KhJdListHolder.ViewHolder.showGlryCallDialog(this.holder, this.entity, view);
                return;
            case 1:
                KhJdListHolder.ViewHolder.showXyrCallDialog(this.holder, this.entity, view);
                return;
            default:
                KhJdListHolder.ViewHolder.openReportPage(this.holder, this.entity, view);
                return;
        }
    }
}
