/*
 * Forwards clicks in a list row to one of three action handlers, passing the row's view holder and
 * the entity bound when the listener was created. Because the entity field is final, the handler
 * receives that captured entity, not whatever the holder shows later.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhPingGuWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhPingGuClickListener implements View.OnClickListener {
    public final int type;
    public final KhPingGuWwcListHolder.ViewHolder viewHolder;
    public final AppUserListEntity entity;

    public KhPingGuClickListener(KhPingGuWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick the first and second action; any other value picks the third.
        switch (this.type) {
            case 0:
                KhPingGuWwcListHolder.ViewHolder.onFirstActionClick(this.viewHolder, this.entity, view);
                return;
            case 1:
                KhPingGuWwcListHolder.ViewHolder.onSecondActionClick(this.viewHolder, this.entity, view);
                return;
            default:
                KhPingGuWwcListHolder.ViewHolder.onThirdActionClick(this.viewHolder, this.entity, view);
                return;
        }
    }
}
