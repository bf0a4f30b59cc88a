/*
 * Dialog result callback for a KhSignWwcListHolder row. It joins the row's AppUserListEntity with
 * the two strings the dialog returns.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhSignWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class SignCallDialogListener    implements DialogUtils.OnResult {

    public final int type;
    public final KhSignWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public SignCallDialogListener(KhSignWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Type 0 calls callDeputy, and any other value calls callManager. The entity is the one
        // captured at construction, and the two strings pass through in the order received.
        switch (this.type) {
            case 0:
                KhSignWwcListHolder.ViewHolder.callDeputy(this.holder, this.entity, str, str2);
                return;
            default:
                KhSignWwcListHolder.ViewHolder.callManager(this.holder, this.entity, str, str2);
                return;
        }
    }
}
