/*
 * Lets one object act as both refresh listener and scroll listener for RongQiTraceActivity,
 * forwarding each event to a static handler on the activity without a selector.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiTraceActivity;

public final class RongQiTraceListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    public final RongQiTraceActivity activity;

    public RongQiTraceListener(RongQiTraceActivity rongQiTraceActivity) {
        this.activity = rongQiTraceActivity;
    }

    /**
     * All four positions pass through unchanged, so the handler can compare new against old; e.g.
     * scrollY 300 with oldScrollY 200 means a vertical move of 100 pixels.
     */
    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RongQiTraceActivity.onTraceScrollChange(this.activity, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        RongQiTraceActivity.onRefreshTrace(this.activity);
    }
}
