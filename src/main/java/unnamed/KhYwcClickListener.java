/*
 * Binds a list row's ViewHolder and its AppUserListEntity to a click listener. Each click passes
 * that row's entity and the clicked view to one of three static handlers on the holder class,
 * picked by the action code.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhTslFxlYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhYwcClickListener implements View.OnClickListener {
    public final int action;
    public final KhTslFxlYwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhYwcClickListener(KhTslFxlYwcListHolder.ViewHolder holder, AppUserListEntity appUserListEntity, int action) {
        this.action = action;
        this.holder = holder;
        this.entity = appUserListEntity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pick the two call dialogs; every other code goes to openPeopleInfo.
        switch (this.action) {
            case 0:
                KhTslFxlYwcListHolder.ViewHolder.showGlrCallDialog(this.holder, this.entity, view);
                return;
            case 1:
                KhTslFxlYwcListHolder.ViewHolder.showXyrCallDialog(this.holder, this.entity, view);
                return;
            default:
                KhTslFxlYwcListHolder.ViewHolder.openPeopleInfo(this.holder, this.entity, view);
                return;
        }
    }
}
