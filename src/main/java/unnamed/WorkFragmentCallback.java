/*
 * Lets a single object handle both menu item clicks and swipe refreshes for a WorkFragment,
 * keeping no state besides the fragment reference.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.ui.works.fragment.WorkFragment;

/* Forwards menu clicks and pull-to-refresh to WorkFragment. */
public final class WorkFragmentCallback implements WorkMenuAllAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final WorkFragment fragment;

    public WorkFragmentCallback(WorkFragment workFragment) {
        this.fragment = workFragment;
    }

    /**
     * The menu entry and position pass through unchanged; no selector is needed because each
     * interface has a single method here.
     */
    @Override
    public final void onItemClick(MenuEntity menuEntity, int position) {
        WorkFragment.onMenuItemClick(this.fragment, menuEntity, position);
    }

    @Override
    public final void onRefresh() {
        WorkFragment.onWorkRefresh(this.fragment);
    }
}
