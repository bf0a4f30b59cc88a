/*
 * Shows an area-list result in a TextView. A fixed integer set at construction picks one of two
 * DialogUtils display routines, and the list arrives through the FactoryUtils area-list callback.
 */
package unnamed;

import android.widget.TextView;

import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class AreaListTextCallback implements FactoryUtils.OnAreaListDataCallback {
    public final int kind;
    public final TextView view;

    public AreaListTextCallback(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onSuccess(List res) {
        // Kind 0 uses showWuShuiAreaText2. Every other value, including negatives, falls through
        // to showWuShuiAreaText.
        switch (this.kind) {
            case 0:
                DialogUtils.showWuShuiAreaText2(this.view, res);
                return;
            default:
                DialogUtils.showWuShuiAreaText(this.view, res);
                return;
        }
    }
}
