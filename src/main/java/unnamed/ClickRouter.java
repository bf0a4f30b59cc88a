/*
 * Routes clicks for two assessment screens through one listener. Types 0 and 1 serve
 * JiduPingGuInfoActivity, and any other type serves JiduPingGuListActivity.
 */
package unnamed;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuListActivity;

/**
 * 根据 type 分派到对应的回调方法
 */
public final class ClickRouter implements View.OnClickListener {

    public final int type;
    /**
     * Held as the common base type and cast on each call. A mismatch between type and the actual
     * activity class therefore throws ClassCastException only at click time, not at construction.
     */
    public final XBaseActivity activity;

    public ClickRouter(XBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JiduPingGuInfoActivity.onDeleteClick((JiduPingGuInfoActivity) this.activity, view);
                return;
            case 1:
                JiduPingGuInfoActivity.onEditClick((JiduPingGuInfoActivity) this.activity, view);
                return;
            default:
                JiduPingGuListActivity.onFabClick((JiduPingGuListActivity) this.activity, view);
                return;
        }
    }
}
