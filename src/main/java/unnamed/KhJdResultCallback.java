/*
 * Receives a dialog's value and key result for a list row and forwards them, with the row's view
 * holder and user entity, to one of two phone call handlers. Mode 0 selects one handler and any
 * other mode the other.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhJdListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/** KhJdListHolder 内 OnResult 回调合一 */
public final class KhJdResultCallback implements DialogUtils.OnResult {
    public final int mode;
    public final KhJdListHolder.ViewHolder holder;
    public final AppUserListEntity entity;
    public KhJdResultCallback(KhJdListHolder.ViewHolder holder, AppUserListEntity entity, int mode) { this.mode = mode; this.holder = holder; this.entity = entity; }
    @Override
    public final void onSuccess(String value, String key) {
        switch (mode) {
            // The entity is the one captured when the listener was built, not read from the holder
            // at call time.
            case 0:  KhJdListHolder.ViewHolder.callXyrPhone(holder, entity, value, key); break;
            default: KhJdListHolder.ViewHolder.callGlryPhone(holder, entity, value, key); break;
        }
    }
}
