/*
 * Click listener for a KhXxwzdWwcListHolder row that sends the holder, the row's AppUserListEntity
 * and the view to one of three static holder methods: two open dialogs and one opens the person's
 * info.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhXxwzdWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhXxwzdWwcClickListener implements View.OnClickListener {
    public final int mode;
    public final KhXxwzdWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhXxwzdWwcClickListener(KhXxwzdWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 choose between the two dialogs; every other mode opens the people info
        // page.
        switch (this.mode) {
            case 0:
                KhXxwzdWwcListHolder.ViewHolder.callGlryDialog(this.holder, this.entity, view);
                return;
            case 1:
                KhXxwzdWwcListHolder.ViewHolder.callPostDialog(this.holder, this.entity, view);
                return;
            default:
                KhXxwzdWwcListHolder.ViewHolder.openPeopleInfo(this.holder, this.entity, view);
                return;
        }
    }
}
