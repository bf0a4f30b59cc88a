/*
 * Serves one enterprise-detail screen both as the TabLayoutMediator's tab-configuration strategy
 * and as its pull-to-refresh listener. Tab setup passes each tab and its position to the
 * activity's title handler, and a swipe refresh calls the activity's refresh handler.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norvotec.jd831.ui.works.rqhc.RqHcEnterpriseDetailActivity;

public final class RqHcTabRefreshListener implements TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener{
    public final RqHcEnterpriseDetailActivity activity;

    public RqHcTabRefreshListener(RqHcEnterpriseDetailActivity rqHcEnterpriseDetailActivity) {
        activity = rqHcEnterpriseDetailActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator calls this once per tab, with that tab's position.
        RqHcEnterpriseDetailActivity.applyTabTitle(activity, tab, position);
    }

    @Override
    public final void onRefresh() {
        // No arguments reach the handler, so it works only from the activity's own state.
        RqHcEnterpriseDetailActivity.refreshActivity(activity);
    }
}
