/*
 * Forwards clicks in the basic info fragment, with the fragment and the clicked view, to one of
 * three static handlers chosen by mode.
 */
package unnamed;

import android.view.View;

import com.norvotec.jd831.ui.works.rqhc.RqHcBasicInfoFragment;

/** RqHcBasicInfoFragment 内部多个按钮点击 Listener 合一 */
public final class RqHcBasicInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final RqHcBasicInfoFragment fragment;
    public RqHcBasicInfoClickListener(RqHcBasicInfoFragment fragment, int mode) { this.mode = mode; this.fragment = fragment; }
    @Override
    public final void onClick(View view) {
        // Mode 0 restores the org chart, 1 opens the face map full screen, and any other value
        // opens the employee list.
        switch (mode) {
            case 0: RqHcBasicInfoFragment.restoreOrgChart(fragment, view); break;
            case 1: RqHcBasicInfoFragment.openFaceMapFullScreen(fragment, view); break;
            default: RqHcBasicInfoFragment.openEmployeeList(fragment, view); break;
        }
    }
}
