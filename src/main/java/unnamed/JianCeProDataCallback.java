/*
 * Forwards the list from a FactoryUtils data callback to a JianCeProAddActivity exactly as
 * received. callbackIndex 0 sends it to onDpZdLoaded, and every other value sends it to
 * onMbwLoaded, so a caller must pass 0 to reach the first handler.
 */
package unnamed;

import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;
import com.norvotec.jd831.utils.FactoryUtils;

import java.util.List;

public final class JianCeProDataCallback implements FactoryUtils.OnZiDianDataCallback {

    public final int callbackIndex;

    public final JianCeProAddActivity activity;

    public JianCeProDataCallback(JianCeProAddActivity jianCeProAddActivity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = jianCeProAddActivity;
    }

    @Override
    public final void onSuccess(List list) {
        switch (this.callbackIndex) {
            case 0: {
                JianCeProAddActivity.onDpZdLoaded(this.activity, list);
                return;
            }
        }
        JianCeProAddActivity.onMbwLoaded(this.activity, list);
    }
}
