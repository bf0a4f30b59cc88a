/*
 * Receives the two strings from a DialogUtils result and forwards them to one of two static
 * handlers on KhPingGuWwcListHolder.ViewHolder, together with the list row's holder and its user
 * entity; callbackIndex decides which handler.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhPingGuWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class AppUserDialogCallback implements DialogUtils.OnResult {

    /**
     * Set once at construction: only 0 has its own case, so every other value, such as 1 or -1,
     * takes the dialXyr path.
     */
    public final int callbackIndex;

    public final KhPingGuWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public AppUserDialogCallback(KhPingGuWwcListHolder.ViewHolder holder, AppUserListEntity entity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.callbackIndex) {
            case 0: {
                KhPingGuWwcListHolder.ViewHolder.dialCallManager(this.holder, this.entity, first, second);
                return;
            }
        }
        KhPingGuWwcListHolder.ViewHolder.dialXyr(this.holder, this.entity, first, second);
    }
}
