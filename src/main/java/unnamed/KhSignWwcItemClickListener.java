/*
 * Handles the three clickable actions in a sign-in list row, sending the row's holder and user
 * entity to a static holder method picked by mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.adapter.KhSignWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;

public final class KhSignWwcItemClickListener implements View.OnClickListener {

    public final int mode;
    public final KhSignWwcListHolder.ViewHolder holder;
    public final AppUserListEntity entity;

    public KhSignWwcItemClickListener(KhSignWwcListHolder.ViewHolder holder, AppUserListEntity entity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 1 select the two confirm-call handlers. Mode 2 and any other value start
        // sign-in, so an unexpected mode acts as the sign-in button.
        switch (mode) {
            case 0:
                KhSignWwcListHolder.ViewHolder.confirmCallManager(holder, entity, v);
                break;
            case 1:
                KhSignWwcListHolder.ViewHolder.confirmCallDeputy(holder, entity, v);
                break;
            default:
                KhSignWwcListHolder.ViewHolder.startSignIn(holder, entity, v);
                break;
        }
    }
}
