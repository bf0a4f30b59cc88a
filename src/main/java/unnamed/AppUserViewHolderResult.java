/*
 * Adapts a dialog's two-string result callback to a list row. The kind code decides whether the
 * result goes to the manager or the deputy call handler of the row's view holder, together with
 * the user entity the row was built with.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhTslFxlWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class AppUserViewHolderResult implements DialogUtils.OnResult {
    public final KhTslFxlWwcListHolder.ViewHolder viewHolder;
    public final AppUserListEntity entity;
    public final int kind;

    public AppUserViewHolderResult(KhTslFxlWwcListHolder.ViewHolder viewHolder, AppUserListEntity entity, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.entity = entity;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        switch (this.kind) {
            case 0:
                KhTslFxlWwcListHolder.ViewHolder.callManager(this.viewHolder, this.entity, str, str2);
                return;
            // Any kind other than 0, including negative values, goes to the deputy handler.
            default:
                KhTslFxlWwcListHolder.ViewHolder.callDeputy(this.viewHolder, this.entity, str, str2);
                return;
        }
    }
}
