/*
 * Forwards a DialogUtils result from a KhAppUserListHolder row to that row's ViewHolder, together
 * with the AppUserListEntity captured at construction.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhAppUserListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/**
 * KhAppUserListHolder.ViewHolder 的弹窗结果回调,kind 决定调用哪个处理方法。
 */
public final class KhAppUserDialogListener implements DialogUtils.OnResult {

    public final KhAppUserListHolder.ViewHolder holder;
    public final AppUserListEntity entity;
    public final int kind;

    public KhAppUserDialogListener(KhAppUserListHolder.ViewHolder holder, AppUserListEntity entity, int kind) {
        this.holder = holder;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String code, String name) {
        // The code and name from the dialog pass through unchanged. Kind 0 goes to callFzrPhone
        // and any other value goes to callXyrPhone.
        switch (kind) {
            case 0:
                KhAppUserListHolder.ViewHolder.callFzrPhone(holder, entity, code, name);
                break;
            default:
                KhAppUserListHolder.ViewHolder.callXyrPhone(holder, entity, code, name);
                break;
        }
    }
}
