/*
 * Click listener for XuanChuanLanListActivity. Mode 0 goes to the floating button handler, and any
 * other mode goes to the area text handler.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.visit.XuanChuanLanListActivity;

public final class XuanChuanLanClickListener implements View.OnClickListener {

    public final XuanChuanLanListActivity activity;
    public final int mode;

    public XuanChuanLanClickListener(XuanChuanLanListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                XuanChuanLanListActivity.onFabClick(activity, v);
                break;
            default:
                XuanChuanLanListActivity.onAreaTextClick(activity, v);
                break;
        }
    }
}
