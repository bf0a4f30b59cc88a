/*
 * Receives a value through Android's ValueCallback and routes it to a scroll or bottom-check
 * handler on one of three regulation-detail screens' WebAppInterface objects. The kind selects the
 * interface class, and the value is cast to String before it is handed over.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity3;

public final class WebValueCallback implements ValueCallback {
    public final int kind;
    /**
     * Must be the WebAppInterface of the screen that matches kind: 0 and 1 name the first two, and
     * any other value names the third.
     */
    public final Object target;

    public WebValueCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // A non-null value that is not a String fails the cast before any handler runs.
        switch (kind) {
            case 0:
                RegulationDetailActivity.WebAppInterface.handleScrollResult((RegulationDetailActivity.WebAppInterface) target, (String) obj);
                break;
            case 1:
                RegulationDetailActivity2.WebAppInterface.onScrollResult((RegulationDetailActivity2.WebAppInterface) target, (String) obj);
                break;
            default:
                RegulationDetailActivity3.WebAppInterface.onBottomCheckResult((RegulationDetailActivity3.WebAppInterface) target, (String) obj);
                break;
        }
    }
}
