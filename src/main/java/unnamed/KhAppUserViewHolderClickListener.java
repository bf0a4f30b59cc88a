/*
 * Binds a list row's ViewHolder and its AppUserListEntity into one click listener. A click passes
 * both to one of three ViewHolder handlers, picked by the mode. Both fields are final, so showing
 * a different entity in the row needs a new listener.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhAppUserListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhAppUserViewHolderClickListener implements View.OnClickListener {
    public final AppUserListEntity appUserListEntity;
    public final KhAppUserListHolder.ViewHolder viewHolder;
    public final int mode;

    public KhAppUserViewHolderClickListener(KhAppUserListHolder.ViewHolder viewHolder, AppUserListEntity entity, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
        this.appUserListEntity = entity;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 runs onFzrCallClick and 1 runs onXyrCallClick; any other value runs openXyrInfo.
        switch (mode) {
            case 0: KhAppUserListHolder.ViewHolder.onFzrCallClick(viewHolder, appUserListEntity, v); break;
            case 1: KhAppUserListHolder.ViewHolder.onXyrCallClick(viewHolder, appUserListEntity, v); break;
            default: KhAppUserListHolder.ViewHolder.openXyrInfo(viewHolder, appUserListEntity, v); break;
        }
    }
}
