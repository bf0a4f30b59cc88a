/*
 * Combines three callbacks for ChuKuActivity in one object: a string-list item pick, a container
 * pick from the select dialog, and a picked time. Each method passes its arguments unchanged to a
 * matching static method on the activity. There is no id, so the target is the same wherever the
 * object is registered.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.qiye.v2.ChuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.jd831.widget.BaseStringListDialog;
import com.norvotec.jd831.widget.RongQiSelectDialog;

import java.util.Date;

public final class ChuKuCallback implements RongQiSelectDialog.OnRongQiSelectListener, BaseStringListDialog.OnItemClickListener, OnTimeSelectListener {
    public final ChuKuActivity activity;

    public ChuKuCallback(ChuKuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int i, String text) {
        ChuKuActivity.forwardApplyReasonSelection(this.activity, i, text);
    }

    @Override
    public final void onSelect(int i, RongQiAdapter.RongQiItem rongQiItem) {
        ChuKuActivity.forwardApplySelectedContainer(this.activity, i, rongQiItem);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        ChuKuActivity.forwardApplyPickedTime(this.activity, date, view);
    }
}
