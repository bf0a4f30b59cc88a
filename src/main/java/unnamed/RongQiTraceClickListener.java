/*
 * Forwards a click on a trace record row of RongQiTraceActivity to a static handler, together with
 * the TraceRecordItem captured for that row.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiTraceActivity;

/**
 * RongQiTraceActivity 追踪记录行的点击。
 * kind 0=onBaoBeiClick,其余=onTransportRowClick。
 */
public final class RongQiTraceClickListener implements View.OnClickListener {

    public final RongQiTraceActivity activity;
    public final RongQiTraceActivity.TraceRecordItem item;
    public final int kind;

    public RongQiTraceClickListener(RongQiTraceActivity activity, RongQiTraceActivity.TraceRecordItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The item field is final, so a row that shows a different item needs a new listener to
        // reach it.
        switch (kind) {
            case 0: RongQiTraceActivity.onBaoBeiClick(activity, item, v); break;
            default: RongQiTraceActivity.onTransportRowClick(activity, item, v); break;
        }
    }
}
