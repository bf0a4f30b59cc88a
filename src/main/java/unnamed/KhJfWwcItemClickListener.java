/*
 * Click listener bound to one list-row ViewHolder and the AppUserListEntity shown in it. It passes
 * both, with the clicked View, to a static ViewHolder method chosen by index: 0 calls
 * showGlryCallDialog, 1 calls showXyrCallDialog and any other value calls openAddPage.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhJfWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhJfWwcItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, negatives included, falls through to openAddPage.
     */
    public final int index;
    public final KhJfWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhJfWwcItemClickListener(KhJfWwcListHolder.ViewHolder holder, AppUserListEntity entity, int index) {
        this.index = index;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                KhJfWwcListHolder.ViewHolder.showGlryCallDialog(this.holder, this.entity, v);
                break;
            }
            case 1: {
                KhJfWwcListHolder.ViewHolder.showXyrCallDialog(this.holder, this.entity, v);
                break;
            }
            default: {
                KhJfWwcListHolder.ViewHolder.openAddPage(this.holder, this.entity, v);
                break;
            }
        }
    }
}
