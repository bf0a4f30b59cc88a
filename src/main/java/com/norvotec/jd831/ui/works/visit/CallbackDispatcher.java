/*
 * One object serves as both an approval callback and a pull-to-refresh listener. It casts the
 * stored target to a concrete screen type and calls that screen's static handler. onSuccess picks
 * the type by kind, while onRefresh ignores kind.
 */
package com.norvotec.jd831.ui.works.visit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.utils.TaskApprovalFactory;

// Routes approval and refresh callbacks to their target by kind.
public final class CallbackDispatcher implements TaskApprovalFactory.OnTaskShenPiCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the onSuccess branch and is fixed at construction; it does not affect onRefresh.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(String msg) {
        // Kind 0 and 1 pick the two activity inner classes; any other value, negatives included,
        // falls to XuanJiaoSpActivity. The target must match the chosen class or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: HomeVisitAddActivity$1.finishWithSuccess((HomeVisitAddActivity$1) target, msg); break;
            case 1: VisitEduAddActivity$2.finishAfterSuccess((VisitEduAddActivity$2) target, msg); break;
            default: XuanJiaoSpActivity.handleSpResult((XuanJiaoSpActivity) target, msg); break;
        }
    }

    @Override
    public void onRefresh() {
        // The same target must be a XuanJiaoSignFragment whenever this listener is used for
        // refresh.
        XuanJiaoSignFragment.resetAndReload((XuanJiaoSignFragment) target);
    }
}
