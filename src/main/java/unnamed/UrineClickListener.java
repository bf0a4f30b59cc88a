/*
 * Shares one click-listener class between two urine screens. It stores the activity as their
 * common XBaseActivity type and casts it back according to the action code.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.urine.UrineListActivity;

public final class UrineClickListener implements View.OnClickListener {
    public final int action;
    public final XBaseActivity activity;

    public UrineClickListener(XBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 needs a UrineInfoActivity and any other code a UrineListActivity; the wrong
        // pairing throws ClassCastException on click.
        switch (this.action) {
            case 0:
                UrineInfoActivity.onEditClicked((UrineInfoActivity) this.activity, view);
                return;
            default:
                UrineListActivity.onFabClick((UrineListActivity) this.activity, view);
                return;
        }
    }
}
