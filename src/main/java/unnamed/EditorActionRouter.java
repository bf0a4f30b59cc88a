/*
 * Routes an editor action from a search field to one of two activities' static handlers, casting
 * the stored XBaseActivity according to mode. The handler's boolean is returned unchanged, so the
 * handler decides whether the action counts as consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.qiye.v2.CkSelectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.HxpSelectActivity;

public final class EditorActionRouter implements TextView.OnEditorActionListener {

    public final XBaseActivity activity;
    public final int mode;

    public EditorActionRouter(XBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any mode other than 0 expects an HxpSelectActivity, or the cast throws.
        switch (mode) {
            case 0:
                return CkSelectActivity.onSearchEditorAction((CkSelectActivity) activity, v, actionId, event);
            default:
                return HxpSelectActivity.onEditorAction((HxpSelectActivity) activity, v, actionId, event);
        }
    }
}
