/*
 * Forwards clicks on the input screen to a static handler on the held activity. Mode 0 goes to the
 * save handler and any other mode to the date field handler.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.jidu.PingGuInputActivity;

/** PingGuInputActivity 内部多个按钮点击 Listener 合一 */
public final class PingGuInputClickListener implements View.OnClickListener {
    public final int mode;
    public final PingGuInputActivity activity;
    public PingGuInputClickListener(PingGuInputActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: PingGuInputActivity.onSaveClick(activity, view); break;
            default: PingGuInputActivity.onDateFieldClick(activity, view); break;
        }
    }
}
