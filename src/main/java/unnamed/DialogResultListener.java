/*
 * Adapts the two-string DialogUtils.OnResult callback to a list-row ViewHolder, so the handler
 * also receives the captured holder and place entity, which the callback itself does not carry.
 */
package unnamed;

import com.norvotec.jd831.adapter.KhPlaceWwcListHolder;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.utils.DialogUtils;

public final class DialogResultListener implements DialogUtils.OnResult {
    /**
     * 0 routes to the primary handler; every other value routes to the secondary one.
     */
    public final int action;
    public final KhlvPlaceEntity entity;
    public final KhPlaceWwcListHolder.ViewHolder holder;

    public DialogResultListener(KhPlaceWwcListHolder.ViewHolder holder, KhlvPlaceEntity entity, int action) {
        this.action = action;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        switch (this.action) {
            case 0:
                KhPlaceWwcListHolder.ViewHolder.onPrimaryDialogResult(this.holder, this.entity, first, second);
                return;
            default:
                KhPlaceWwcListHolder.ViewHolder.onSecondaryDialogResult(this.holder, this.entity, first, second);
                return;
        }
    }
}
