/*
 * Forwards a click to one of three static TransportDetailActivity handlers that take only the
 * clicked view. No activity or other state is held, so instances with the same index behave the
 * same. Index 0 calls the first handler, 1 the second, and every other value the third.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.transport.TransportDetailActivity;

public final class TransportDetailViewClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int index;

    public TransportDetailViewClickListener(int index) {
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                TransportDetailActivity.onFirstViewClick(view);
                return;
            case 1:
                TransportDetailActivity.onSecondViewClick(view);
                return;
            default:
                TransportDetailActivity.onThirdViewClick(view);
                return;
        }
    }
}
