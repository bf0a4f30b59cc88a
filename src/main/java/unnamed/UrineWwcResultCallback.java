/*
 * Answers a DialogUtils result by passing the captured ViewHolder, the AppUserListEntity and the
 * two result strings to a static ViewHolder method.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhUrineWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/** Dialog result callback for KhUrineWwcListHolder.ViewHolder; {@code kind} selects the handler. */
public final class UrineWwcResultCallback implements DialogUtils.OnResult {

    public final int kind;
    public final KhUrineWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public UrineWwcResultCallback(KhUrineWwcListHolder.ViewHolder holder, AppUserListEntity entity, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String title, String content) {
        // Only kind 0 calls callXyrPhone; every other value calls callGlrPhone.
        switch (kind) {
            case 0: KhUrineWwcListHolder.ViewHolder.callXyrPhone(holder, entity, title, content); break;
            default: KhUrineWwcListHolder.ViewHolder.callGlrPhone(holder, entity, title, content); break;
        }
    }
}
