/*
 * Routes a click to one of two screens by kind. 0 opens the sampling add page from
 * JgYbMagListActivity; any other value triggers relocation on TaskWsHhTwoAddActivity.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.sewage.JgYbMagListActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhTwoAddActivity;

public final class SewageClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as the shared base type and cast per kind, so it must be a JgYbMagListActivity for 0
     * and a TaskWsHhTwoAddActivity otherwise, or ClassCastException is thrown.
     */
    public final XBaseActivity activity;

    public SewageClickListener(XBaseActivity xBaseActivity, int kind) {
        this.kind = kind;
        activity = xBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                JgYbMagListActivity.openShouYangAddPage((JgYbMagListActivity) activity, view);
                break;
            default:
                TaskWsHhTwoAddActivity.onRelocateClick((TaskWsHhTwoAddActivity) activity, view);
                break;
        }
    }
}
