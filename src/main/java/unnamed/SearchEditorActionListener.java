/*
 * Lets four sewage screens share one editor action listener. The mode picks the screen, the stored
 * activity is cast to it, and the keyboard action arguments are forwarded unchanged. The handler's
 * boolean goes back to the TextView, which by the platform contract treats true as the action
 * having been consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotec.jd831.ui.works.sewage.WsDwMagListActivity;
import com.norvotec.jd831.ui.works.sewage.WsMapMarkActivity;
import com.norvotec.jd831.ui.works.sewage.WsMapPickerActivity;
import com.norvotec.jd831.ui.works.sewage.WsYbMagListActivity;

/**
 * Editor action listener shared by several sewage activities.
 * mode 0 = WsDwMagListActivity, 1 = WsMapMarkActivity, 2 = WsMapPickerActivity, other = WsYbMagListActivity.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final AppCompatActivity activity;

    public SearchEditorActionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Each case returns directly, so no break is needed. If the mode does not match the
        // activity, a ClassCastException is thrown here.
        switch (mode) {
            case 0:
                return WsDwMagListActivity.onSearchAction((WsDwMagListActivity) activity, view, actionId, event);
            case 1:
                return WsMapMarkActivity.handleSearchAction((WsMapMarkActivity) activity, view, actionId, event);
            case 2:
                return WsMapPickerActivity.handleEditorAction((WsMapPickerActivity) activity, view, actionId, event);
            default:
                return WsYbMagListActivity.onSearchEditorAction((WsYbMagListActivity) activity, view, actionId, event);
        }
    }
}
