/*
 * Forwards keyboard editor actions from a search field to either a transport fragment or a
 * selection activity. It returns that handler's boolean, which tells the framework whether the
 * action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norvotec.jd831.ui.works.transport.QiYeTransportFragment;
import com.norvotec.jd831.ui.works.transport.QySelectActivity;

public final class QiYeEditorActionRouter implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Must be a QiYeTransportFragment when kind is 0 and a QySelectActivity otherwise, or the cast
     * throws.
     */
    public final Object target;

    public QiYeEditorActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return switch (kind) {
            case 0 -> QiYeTransportFragment.onSearchAction((QiYeTransportFragment) target, textView, actionId, keyEvent);
            default -> QySelectActivity.dispatchEditorAction((QySelectActivity) target, textView, actionId, keyEvent);
        };
    }
}
