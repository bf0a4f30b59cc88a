/*
 * Receives a two-string dialog result for one list row and starts a phone call through the row's
 * holder, using the stored user entity.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhTslFxlYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class KhTslResultListener implements DialogUtils.OnResult {
    public final int mode;
    public final KhTslFxlYwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhTslResultListener(KhTslFxlYwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String str, String str2) {
        // Mode 0 goes to callGlrPhone and every other mode goes to callXyrPhone. Both handlers get
        // the holder, the entity and the dialog's two strings as they arrive.
        switch (this.mode) {
            case 0:
                KhTslFxlYwcListHolder.ViewHolder.callGlrPhone(this.holder, this.entity, str, str2);
                return;
            default:
                KhTslFxlYwcListHolder.ViewHolder.callXyrPhone(this.holder, this.entity, str, str2);
                return;
        }
    }
}
