/*
 * Lets one object serve KaoHeInfoActivity as both its pull-to-refresh listener and its date-picker
 * listener, forwarding each event to a static handler with no selector.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;

import java.util.Date;

public final class KaoHeInfoListener implements OnTimeSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public final KaoHeInfoActivity activity;

    public KaoHeInfoListener(KaoHeInfoActivity kaoHeInfoActivity) {
        this.activity = kaoHeInfoActivity;
    }

    /**
     * Passes nothing but the activity; the refresh work itself happens in onRefreshData.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        KaoHeInfoActivity.onRefreshData(this.activity);
    }

    /**
     * Date and view are passed through as the picker supplied them.
     */
    @Override // com.bigkoo.pickerview.listener.OnTimeSelectListener
    public final void onTimeSelect(Date date, View view) {
        KaoHeInfoActivity.onDateSelect(this.activity, date, view);
    }
}
