/*
 * Handles keyboard editor actions for the claim screen's two search fields by forwarding to a
 * static handler on the held activity. Mode 0 picks the search handler and any other mode the area
 * search handler.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvotec.jd831.ui.user.PeoClaimActivity;

/** PeoClaimActivity 内部键盘动作监听合一 */
public final class PeoClaimEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final PeoClaimActivity activity;
    public PeoClaimEditorActionListener(PeoClaimActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (mode) {
            case 0: return PeoClaimActivity.onSearchEditorAction(activity, view, actionId, event);
            default: return PeoClaimActivity.onSearchAreaEditorAction(activity, view, actionId, event);
        }
    }
}
