/*
 * Puts two callback interfaces on one CarIndexFragment. A menu item click goes to jumpToMenuItem
 * with the clicked entity and its position, and a swipe refresh goes to refreshAndLoad. Because
 * both share one fragment reference, a single instance can be registered with the adapter and with
 * the refresh layout.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.ui.works.fragment.CarIndexFragment;

public final class CarIndexFragmentListener implements SwipeRefreshLayout.OnRefreshListener, WorkMenuAllAdapter.OnItemClickListener {
   public final CarIndexFragment fragment;

   public CarIndexFragmentListener(CarIndexFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(MenuEntity entity, int position) {
      CarIndexFragment.jumpToMenuItem(this.fragment, entity, position);
   }

   @Override
   public final void onRefresh() {
      CarIndexFragment.refreshAndLoad(this.fragment);
   }
}
