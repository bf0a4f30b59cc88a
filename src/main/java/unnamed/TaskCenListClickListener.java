/*
 * Routes clicks on TaskCenListActivity to nine static handlers, picked by the index set at
 * construction and given the activity and the clicked view. The handlers cover choosing a check
 * unit, the cancel and confirm actions for XiaFa, five tab selections and opening the ZiDian
 * dialog.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.task.TaskCenListActivity;

public final class TaskCenListClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int index;
    public final TaskCenListActivity activity;

    public TaskCenListClickListener(TaskCenListActivity taskCenListActivity, int index) {
        this.index = index;
        this.activity = taskCenListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 3 to 7 each select one tab: ongoing, overdue, rejected, started by me, then
        // pending. Index 8, and any value outside 0 to 7, opens the ZiDian dialog.
        switch (this.index) {
            case 0:
                TaskCenListActivity.chooseCheckUnit(this.activity, view);
                return;
            case 1:
                TaskCenListActivity.cancelXiaFaDialog(this.activity, view);
                return;
            case 2:
                TaskCenListActivity.confirmXiaFa(this.activity, view);
                return;
            case 3:
                TaskCenListActivity.selectOngoingTab(this.activity, view);
                return;
            case 4:
                TaskCenListActivity.selectOverdueTab(this.activity, view);
                return;
            case 5:
                TaskCenListActivity.selectRejectedTab(this.activity, view);
                return;
            case 6:
                TaskCenListActivity.selectStartedByMeTab(this.activity, view);
                return;
            case 7:
                TaskCenListActivity.selectPendingTab(this.activity, view);
                return;
            default:
                TaskCenListActivity.openZiDianDialog(this.activity, view);
                return;
        }
    }
}
