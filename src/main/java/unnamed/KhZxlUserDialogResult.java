/*
 * Dialog result handler tied to one KhZxlListHolder row and its AppUserListEntity. It forwards the
 * dialog's two strings, together with the holder and entity, to a phone handler of the view
 * holder.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhZxlListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class KhZxlUserDialogResult implements DialogUtils.OnResult {
    public final int kind;

    public KhZxlUserDialogResult(KhZxlListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    public final AppUserListEntity entity;
    public final KhZxlListHolder.ViewHolder holder;

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Kind 0 goes to callXyrPhone, and every other kind, for example 1, goes to callGlrPhone.
        // The holder and entity are the ones fixed at construction.
        switch (this.kind) {
            case 0:
                KhZxlListHolder.ViewHolder.callXyrPhone(this.holder, this.entity, str, str2);
                return;
            default:
                KhZxlListHolder.ViewHolder.callGlrPhone(this.holder, this.entity, str, str2);
                return;
        }
    }
}
