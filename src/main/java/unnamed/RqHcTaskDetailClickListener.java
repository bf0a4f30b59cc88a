/*
 * Forwards each button click on RqHcTaskDetailActivity to one of its static handlers, passing the
 * activity and the clicked view. One class serves all the buttons, with kind fixed per instance.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

/**
 * RqHcTaskDetailActivity 各按钮的统一点击回调,kind 决定调用哪个处理方法。
 */
public final class RqHcTaskDetailClickListener implements View.OnClickListener {

    public final RqHcTaskDetailActivity activity;
    public final int kind;

    public RqHcTaskDetailClickListener(RqHcTaskDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 9 map one-to-one. Kind 10 and any other value run onXiaFaConfirmClick, so an
        // out-of-range kind confirms rather than doing nothing. Case 0, case 9 and the default are
        // the XiaFa start, cancel and confirm handlers.
        switch (kind) {
            case 0: RqHcTaskDetailActivity.onXiaFaClick(activity, v); break;
            case 1: RqHcTaskDetailActivity.onQianShouClick(activity, v); break;
            case 2: RqHcTaskDetailActivity.openSichaPage(activity, v); break;
            case 3: RqHcTaskDetailActivity.onCompanyCardClick(activity, v); break;
            case 4: RqHcTaskDetailActivity.toggleAlertInfo(activity, v); break;
            case 5: RqHcTaskDetailActivity.toggleFlowRecords(activity, v); break;
            case 6: RqHcTaskDetailActivity.toggleFourChecks(activity, v); break;
            case 7: RqHcTaskDetailActivity.openEnterpriseDetail(activity, v); break;
            case 8: RqHcTaskDetailActivity.openDwSelection(activity, v); break;
            case 9: RqHcTaskDetailActivity.onXiaFaCancelClick(activity, v); break;
            default: RqHcTaskDetailActivity.onXiaFaConfirmClick(activity, v); break;
        }
    }
}
