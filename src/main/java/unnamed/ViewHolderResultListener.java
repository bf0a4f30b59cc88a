/*
 * Lets a KhXxwzdWwcListHolder.ViewHolder receive a two-string dialog result together with its
 * AppUserListEntity, forwarding both to one of two static holder methods. Mode 0 selects
 * callPostPhone and any other value selects callGlryPhone. The entity captured here is used even
 * if the holder has since been bound to another row.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhXxwzdWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/**
 * Result listener for KhXxwzdWwcListHolder.ViewHolder.
 * mode 0 = callPostPhone, other = callGlryPhone.
 */
public final class ViewHolderResultListener implements DialogUtils.OnResult {

    public final int mode;
    public final KhXxwzdWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public ViewHolderResultListener(KhXxwzdWwcListHolder.ViewHolder holder, AppUserListEntity entity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String phone, String name) {
        switch (mode) {
            case 0:
                KhXxwzdWwcListHolder.ViewHolder.callPostPhone(holder, entity, phone, name);
                break;
            default:
                KhXxwzdWwcListHolder.ViewHolder.callGlryPhone(holder, entity, phone, name);
                break;
        }
    }
}
