package unnamed;

import com.norvotec.jd831.adapter.KhPingGuWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;

/**
 * Created per list row with that row's entity, so a dial uses the tapped person rather than the
 * current selection.
 */
public final class AppUserDialogCallback implements DialogUtils.OnResult {

    public final int callbackIndex;

    public final KhPingGuWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public AppUserDialogCallback(KhPingGuWwcListHolder.ViewHolder viewHolder, AppUserListEntity appUserListEntity, int n) {
        this.callbackIndex = n;
        this.holder = viewHolder;
        this.entity = appUserListEntity;
    }

    @Override
    public final void onSuccess(String first, String second) {
        int n = this.callbackIndex;
        AppUserListEntity appUserListEntity = this.entity;
        KhPingGuWwcListHolder.ViewHolder viewHolder = this.holder;
        switch (n) {
            case 0: {
                // Index 0 calls the manager.
                KhPingGuWwcListHolder.ViewHolder.dialCallManager(viewHolder, appUserListEntity, first, second);
                return;
            }
        }
        // Every other index dials the person in the entity.
        KhPingGuWwcListHolder.ViewHolder.dialXyr(viewHolder, appUserListEntity, first, second);
    }
}
