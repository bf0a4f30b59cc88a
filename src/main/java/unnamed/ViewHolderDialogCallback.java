/*
 * Receives a two-string dialog result for a list row and forwards it, with the row holder and the
 * user entity, to a phone-call handler. Kind 0 goes to callGlryPhone and any other value to
 * callXyrPhone.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhJfWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class ViewHolderDialogCallback implements DialogUtils.OnResult {
    public final KhJfWwcListHolder.ViewHolder holder;
    public final int kind;
    /**
     * Fixed at construction, so the call uses the entity the callback was created with.
     */
    public final AppUserListEntity entity;

    public ViewHolderDialogCallback(KhJfWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int kind) {
        this.kind = kind;
        holder = viewHolder;
        entity = appUserListEntity;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        switch (kind) {
            case 0:
                KhJfWwcListHolder.ViewHolder.callGlryPhone(holder, entity, str, str2);
                break;
            default:
                KhJfWwcListHolder.ViewHolder.callXyrPhone(holder, entity, str, str2);
                break;
        }
    }
}
