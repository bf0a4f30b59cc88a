/*
 * One click listener shared by ten screens; the integer kind picks which screen's static handler
 * receives the click. The activity is held as a generic AppCompatActivity and cast to the screen
 * the kind names, so the two must be paired correctly. For example, a VisitEduListActivity with
 * kind 3 reaches VisitEduListActivity.onAddClick, while the same activity with kind 2 throws
 * ClassCastException at click time. Only the clicked view is passed through, and no other state is
 * held.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitListActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduListActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoListActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoSpActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoTaskInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanZxrListActivity;

public final class VisitClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast inside onClick, not at construction, so a mismatch surfaces only when the user clicks.
     */
    public final AppCompatActivity activity;

    public VisitClickListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 each name one screen; any other value, not only 9, goes to
        // XuanZxrListActivity.
        switch (kind) {
            case 0:
                HomeVisitInfoActivity.onEditClick((HomeVisitInfoActivity) activity, view);
                break;
            case 1:
                HomeVisitListActivity.onAddClick((HomeVisitListActivity) activity, view);
                break;
            case 2:
                VisitEduInfoActivity.openEditPage((VisitEduInfoActivity) activity, view);
                break;
            case 3:
                VisitEduListActivity.onAddClick((VisitEduListActivity) activity, view);
                break;
            case 4:
                XuanJiaoInfoActivity.onBackClick((XuanJiaoInfoActivity) activity, view);
                break;
            case 5:
                XuanJiaoInfoNewActivity.onViewClick((XuanJiaoInfoNewActivity) activity, view);
                break;
            case 6:
                XuanJiaoListActivity.onFabClick((XuanJiaoListActivity) activity, view);
                break;
            case 7:
                XuanJiaoSpActivity.onLookClick((XuanJiaoSpActivity) activity, view);
                break;
            case 8:
                XuanJiaoTaskInfoActivity.forwardNavigationClick((XuanJiaoTaskInfoActivity) activity, view);
                break;
            default:
                XuanZxrListActivity.forwardSaveClick((XuanZxrListActivity) activity, view);
                break;
        }
    }
}
