/*
 * Lets one click listener serve three HeCha pages by storing the activity as the shared
 * XBaseActivity type and casting it back on each click.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkListActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaListActivity;

/**
 * 核查相关页面的按钮点击:
 * <ul>
 *   <li>kind 0：HeChaGkInfoActivity</li>
 *   <li>kind 1：HeChaGkListActivity</li>
 *   <li>其余：HeChaListActivity</li>
 * </ul>
 */
public final class XBaseHeChaClickListener implements View.OnClickListener {

    public final XBaseActivity activity;
    public final int kind;

    public XBaseHeChaClickListener(XBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The cast must match kind. Building kind 1 with a HeChaListActivity, for example, throws
        // ClassCastException on the first click, not at construction.
        switch (kind) {
            case 0: HeChaGkInfoActivity.onEditClick((HeChaGkInfoActivity) activity, v); break;
            case 1: HeChaGkListActivity.onAddClick((HeChaGkListActivity) activity, v); break;
            default: HeChaListActivity.onFabClick((HeChaListActivity) activity, v); break;
        }
    }
}
