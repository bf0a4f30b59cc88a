/*
 * Binds three clickable parts of a KhZxlListHolder row to static handlers on its ViewHolder. Each
 * handler receives the holder, the AppUserListEntity captured when the listener was created, and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhZxlListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

// Dispatches a click to the holder handler selected by index.
public final class KhZxlClickListener implements View.OnClickListener {
    public final int index;
    public final KhZxlListHolder.ViewHolder holder;
    /**
     * Fixed at construction, so a click reports the entity that the row held when this listener
     * was made.
     */
    public final AppUserListEntity entity;

    public KhZxlClickListener(final KhZxlListHolder.ViewHolder holder, final AppUserListEntity entity, final int index) {
        super();
        this.index = index;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(final android.view.View view) {
        // 0 goes to callGlrDialog, 1 to callXyrDialog, and any other value to openPeopleInfo.
        switch (this.index) {
            case 0:
                KhZxlListHolder.ViewHolder.callGlrDialog(this.holder, this.entity, view);
                break;
            case 1:
                KhZxlListHolder.ViewHolder.callXyrDialog(this.holder, this.entity, view);
                break;
            default:
                KhZxlListHolder.ViewHolder.openPeopleInfo(this.holder, this.entity, view);
                break;
        }
    }
}
