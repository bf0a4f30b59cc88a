/*
 * Callback shared by three transport screens, holding each under the common XBaseActivity type
 * along with a second object typed only as KeyEvent.Callback. The area-picker callback always
 * treats them as a TransportRouteActivity and an EditText. The dictionary-dialog onSuccess casts
 * the second object to BaseZiDianDialog and uses kind to choose the screen.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.ui.works.transport.TransportParkingActivity;
import com.norvotec.jd831.ui.works.transport.TransportRouteActivity;
import com.norvotec.jd831.ui.works.transport.TransportSignalLostActivity;
import com.norvotec.jd831.widget.AreaPickerViewTuJinDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.List;

public final class TransportRouteCallbacks implements BaseZiDianDialog.OnClickDataListener, AreaPickerViewTuJinDialog.AreaPickerViewCallback {
    public final XBaseActivity activity;
    public final int kind;
    /**
     * Holds an EditText or a BaseZiDianDialog, depending on which interface will fire. Views and
     * dialogs both implement KeyEvent.Callback, so this one field can store either.
     */
    public final KeyEvent.Callback view;

    public TransportRouteCallbacks(XBaseActivity xBaseActivity, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.activity = xBaseActivity;
        this.view = callback;
    }

    @Override
    public final void callback(List data, List longData) {
        // Ignores kind. An activity that is not a TransportRouteActivity, or a view that is not an
        // EditText, throws ClassCastException here.
        TransportRouteActivity.dispatchViaCityPicked((TransportRouteActivity) this.activity, (EditText) this.view, data, longData);
    }

    @Override
    public final void onSuccess() {
        // Kind 0 needs a TransportParkingActivity, and any other value needs a
        // TransportSignalLostActivity.
        switch (this.kind) {
            case 0:
                TransportParkingActivity.onSignAreaPicked((TransportParkingActivity) this.activity, (BaseZiDianDialog) this.view);
                return;
            default:
                TransportSignalLostActivity.onLstcReasonSelected((TransportSignalLostActivity) this.activity, (BaseZiDianDialog) this.view);
                return;
        }
    }
}
