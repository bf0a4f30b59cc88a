/*
 * Adapts two KaoHeChildInfoActivity callbacks into one object. A pull to refresh triggers
 * refreshAndReload, and a date chosen in the time picker goes to onMonthSelected together with the
 * reported view. There is no index, so both roles are always live.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.ui.works.kaohe.KaoHeChildInfoActivity;

import java.util.Date;

public final class KaoHeChildListener implements OnTimeSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public final KaoHeChildInfoActivity activity;

    public KaoHeChildListener(final KaoHeChildInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        KaoHeChildInfoActivity.refreshAndReload(this.activity);
    }

    @Override
    public final void onTimeSelect(final Date date, final View v) {
        KaoHeChildInfoActivity.onMonthSelected(this.activity, date, v);
    }
}
