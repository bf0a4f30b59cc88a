/*
 * Click listener bound to one KhUrineWwcListHolder ViewHolder and its AppUserListEntity. A click
 * passes both, plus the view, to showGlrCallDialog, showXyrCallDialog or openUrineAdd for that
 * entity.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhUrineWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class WwcHolderClickListener implements View.OnClickListener {
    public final int action;
    public final KhUrineWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public WwcHolderClickListener(KhUrineWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int action) {
        this.action = action;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 2 and any other unlisted value take the openUrineAdd path.
        switch (this.action) {
            case 0:
                KhUrineWwcListHolder.ViewHolder.showGlrCallDialog(this.holder, this.entity, view);
                return;
            case 1:
                KhUrineWwcListHolder.ViewHolder.showXyrCallDialog(this.holder, this.entity, view);
                return;
            default:
                KhUrineWwcListHolder.ViewHolder.openUrineAdd(this.holder, this.entity, view);
                return;
        }
    }
}
