/*
 * One click listener class serves four punish and violation screens. It stores the screen as an
 * XBaseActivity and, by action code, casts it to PunishInfoActivity, PunishListActivity,
 * ViolationInfoActivity or ViolationListActivity before calling that screen's static handler.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.punish.PunishInfoActivity;
import com.norvotec.jd831.ui.works.punish.PunishListActivity;
import com.norvotec.jd831.ui.works.punish.ViolationInfoActivity;
import com.norvotec.jd831.ui.works.punish.ViolationListActivity;

public final class PunishViolationClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Declared as the shared base type, so the concrete screen is checked only by the cast in
     * onClick. Pairing action 1 with a ViolationListActivity, for example, throws
     * ClassCastException on click.
     */
    public final XBaseActivity activity;

    public PunishViolationClickListener(XBaseActivity xBaseActivity, int action) {
        this.action = action;
        this.activity = xBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PunishInfoActivity.onRightClick((PunishInfoActivity) this.activity, view);
                return;
            case 1:
                PunishListActivity.onAddClick((PunishListActivity) this.activity, view);
                return;
            case 2:
                ViolationInfoActivity.handleDeleteClick((ViolationInfoActivity) this.activity, view);
                return;
            default:
                ViolationListActivity.handleAddClick((ViolationListActivity) this.activity, view);
                return;
        }
    }
}
